/*
 * Builds a single animator that moves one property of the view from 0 to the model's bounce
 * distance and back, twice per cycle.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

/**
 * 弹跳动画 - 核心实现
 */
public class BounceAnimator extends BaseAnimator {

    public BounceAnimator(View view, DynamicInfo model) {
        super(view, model);
    }

    @Override
    public List<ObjectAnimator> buildAnimators() {
        // The five keyframes are spaced evenly, so with a 1 s duration each rise or fall takes 250
        // ms.
        ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(
                view,
                StringHelper.getString(""),
                new float[]{0, model.getBounceDistance(), 0, model.getBounceDistance(), 0}
        );
        bounceAnimator.setDuration((int) (model.getDuration() * 1000.0));
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(bounceAnimator));
        return animators;
    }
}
