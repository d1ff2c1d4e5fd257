/*
 * Moves the view between its model offset, given in dp, and its laid-out position, using separate
 * X and Y animators. By default the view starts at the offset and returns to 0; one direction key
 * reverses that, and right-to-left layouts mirror the horizontal part.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.sdk.component.adexpress.image.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

/**
 * 移动动画 - 核心实现
 */
public class TranslateAnimator extends BaseAnimator {

    public TranslateAnimator(View view, DynamicInfo model) {
        super(view, model);
    }

    @Override
    public List<ObjectAnimator> buildAnimators() {
        // Offsets are converted from dp to pixels first, so every later value is in pixels.
        float startX = DisplayUtils.dpToPx(AdConfig.getContext(), model.getTranslateX());
        float startY = DisplayUtils.dpToPx(AdConfig.getContext(), model.getTranslateY());
        float endX = 0, endY = 0;
        
        // The swap makes the view start in place and end at the offset.
        if (StringHelper.getString("").equals(model.getDirection())) {
            endX = startX;
            endY = startY;
            startX = 0;
            startY = 0;
        }
        
        // 从右到左布局时水平方向取反
        if (ViewUtils.isRtl(view.getContext())) {
            // Only X is mirrored: an offset of 10 dp starts the view 10 dp to the left instead of
            // to the right.
            startX = -startX;
            endX = -endX;
        }
        
        // Applied now, so the view already sits at the start position until the start delay runs
        // out.
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(
                view,
                StringHelper.getString(""),
                new float[]{startX, endX}
        );
        animatorX.setDuration((int) (model.getDuration() * 1000.0));
        
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(
                view,
                StringHelper.getString(""),
                new float[]{startY, endY}
        );
        animatorY.setDuration((int) (model.getDuration() * 1000.0));
        
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(animatorX));
        animators.add(applyCommonSettings(animatorY));
        
        return animators;
    }
}
