/*
 * Builds one animator that moves a float property between 0 and 1 over the model's duration, after
 * storing the model's animation tag on the view under a fixed key. The direction is reversed to 1
 * to 0 when the view's context is right-to-left.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;
import com.bytedance.sdk.component.adexpress.image.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class ToggleAnimation extends BaseAnimator {
    public ToggleAnimation(final View v, final DynamicInfo model) {
        super(v, model);
    }

    @SuppressLint({"ObjectAnimatorBinding"})
    @Override
    public List<ObjectAnimator> buildAnimators() {
        view.setTag(2097610711, model.getAnimationTag());
        int startValue = 0;
        int endValue = 1;
        // Swapping the endpoints plays the same motion in mirrored order for right-to-left
        // locales.
        if (view != null && ViewUtils.isRtl(view.getContext())) {
            startValue = 1;
            endValue = 0;
        }

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, StringHelper.getString(""), startValue, endValue)
                .setDuration((int) (model.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();

        animators.add(applyCommonSettings(animator1));

        return animators;
    }
}
