/*
 * Builds one fade animator that moves the view's alpha between two model percentages, with the
 * shared settings from BaseAnimator.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

/**
 * 渐变动画 - 核心实现
 */
public class AlphaAnimator extends BaseAnimator {

    public AlphaAnimator(View view, DynamicInfo model) {
        super(view, model);
    }

    @Override
    public List<ObjectAnimator> buildAnimators() {
        // Model alphas are percentages: values of 30 and 100 become 0.3 and 1.0.
        float startAlpha = model.getAlphaFrom() / 100f;
        float endAlpha = model.getAlphaTo() / 100f;
        
        // The values are swapped only for this direction key and only when there is no start
        // delay, so a 0.3→1.0 fade plays as 1.0→0.3.
        if (StringHelper.getString("").equals(model.getDirection())
                && model.getDelay() <= 0) {
            float temp = startAlpha;
            startAlpha = endAlpha;
            endAlpha = temp;
        }
        
        // Set before the animator starts, so the view shows the first value until the first frame.
        view.setAlpha(startAlpha);
        
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view,
                StringHelper.getString(""),
                new float[]{startAlpha, endAlpha}
        );
        animator.setDuration((int) (model.getDuration() * 1000.0));
        
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(animator));
        
        return animators;
    }
}
