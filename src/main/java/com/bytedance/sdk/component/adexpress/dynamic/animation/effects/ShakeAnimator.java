/*
 * Builds one animator that shakes the view along a single property by 20 dp each way.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

/**
 * 抖动动画 - 核心实现
 */
public class ShakeAnimator extends BaseAnimator {

    public ShakeAnimator(View view, DynamicInfo model) {
        super(view, model);
    }

    @Override
    public List<ObjectAnimator> buildAnimators() {
        // 抖动动画 - 来回抖动
        ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(
                view,
                StringHelper.getString(""),
                new float[]{0, DisplayUtils.dpToPx(AdConfig.getContext(), 20.0F), 0, -DisplayUtils.dpToPx(AdConfig.getContext(), 20.0F), 0}
        );
        // The five keyframes 0, +20dp, 0, -20dp, 0 split the duration evenly, so a 0.8 s shake
        // spends 200 ms per segment. The 20 dp is converted to pixels by DisplayUtils with the
        // AdConfig context.
        shakeAnimator.setDuration((int) (model.getDuration() * 1000.0));
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(shakeAnimator));
        return animators;
    }
}
