/*
 * Builds a slide effect by picking one of four helpers from the model's slide type, and any
 * unmatched type is handled like the last named one. Each helper makes one animator that moves a
 * float property from 0 to minus the translate distance converted by DisplayUtils.dpToPx, then
 * adds it after applyCommonSettings. The helpers differ in interpolator, repetition, and whether
 * translationY is reset to 0 when the animator ends.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class SlideAnimation extends BaseAnimator {
    public SlideAnimation(final View view, final DynamicInfo model) {
        super(view, model);
    }

    @Override
    public List<ObjectAnimator> buildAnimators() {
        List<ObjectAnimator> animators = new ArrayList<>();

        // getSlideType must return non-null here, because equals is invoked on the returned
        // string.
        String type = model.getSlideType();


        if (type.equals(StringHelper.getString(""))) {
            addRepeatingSlide(animators);
        } else if (type.equals(StringHelper.getString(""))) {
            addBounce(animators);
        } else if (type.equals(StringHelper.getString(""))) {
            addBounceWithReset(animators);
        } else if (type.equals(StringHelper.getString(""))) {
            addBounceAndReset(animators);
        } else {
            addBounceAndReset(animators);
        }

        return animators;
    }

    // 弹跳并自动恢复
    private void addBounceAndReset(List<ObjectAnimator> animators) {
        // The converted distance is negated so the motion runs toward negative values from the
        // resting position at 0.
        float deltaY = -DisplayUtils.dpToPx(AdConfig.getContext(), model.getTranslateDistance());

        ObjectAnimator slideUp = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 0f, deltaY)
                .setDuration((int)(model.getDuration() * 1000));
        slideUp.setInterpolator(new BounceInterpolator());

        slideUp.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                // Snapping translationY back to 0 at the end returns the view to its resting
                // position instead of leaving it at the bounce target.
                view.setTranslationY(0f);
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        animators.add(applyCommonSettings(slideUp));


    }

    // 仅弹跳
    private void addBounce(List<ObjectAnimator> animators) {
        // With no end listener, the view stays at the bounced-to offset after the animator
        // finishes.
        float deltaY = -DisplayUtils.dpToPx(AdConfig.getContext(), model.getTranslateDistance());

        ObjectAnimator slideUp = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 0f, deltaY)
                .setDuration((int)(model.getDuration() * 1000));
        slideUp.setInterpolator(new BounceInterpolator());

        animators.add(applyCommonSettings(slideUp));
    }

    // 循环滑动
    private void addRepeatingSlide(List<ObjectAnimator> animators) {
        float deltaY = -DisplayUtils.dpToPx(AdConfig.getContext(), model.getTranslateDistance());
        // Each leg takes half the configured time, so with REVERSE the forward and return legs
        // together fill one period; a duration of 1.0 gives 500 ms per leg.
        int duration = (int)(model.getDuration() * 1000) / 2; // 单次滑动时长
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 0f, deltaY)
                .setDuration(duration);
        slideUp.setInterpolator(new LinearInterpolator());
        slideUp.setRepeatMode(ValueAnimator.REVERSE);
        // The repeat count is written back doubled because each forward or return leg counts as
        // one repeat. This mutates the shared model, so building again doubles it again: 3 becomes
        // 6, then 12.
        model.setRepeatCount(model.getRepeatCount() * 2); // 重复次数加倍

        animators.add(applyCommonSettings(slideUp));

    }

    // 弹跳并复位
    private void addBounceWithReset(List<ObjectAnimator> animators) {
        float deltaY = -DisplayUtils.dpToPx(AdConfig.getContext(), model.getTranslateDistance());

        ObjectAnimator slideUp = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 0f, deltaY)
                .setDuration((int)(model.getDuration() * 1000));
        slideUp.setInterpolator(new BounceInterpolator());
        slideUp.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationY(0f);
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        animators.add(applyCommonSettings(slideUp));
    }
}
