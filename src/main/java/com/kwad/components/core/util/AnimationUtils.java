/*
 * Builds unstarted Android animators for a single view: a fixed 300 ms float property tween, a
 * six-step back-and-forth shake, integer height and translationY tweens driven by update
 * listeners, and an alpha fade that also switches visibility. Every method is static and keeps no
 * state, and the caller must start the returned animator. Height changes go through setViewHeight,
 * which rewrites the view's layout params, so that view must already have LayoutParams.
 */
package com.kwad.components.core.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import app.download.core.StringHelper;

public final class AnimationUtils {
    /**
     * Returns null for a null view; otherwise a 300 ms tween from `from` to `to` on the property
     * named by the StringHelper lookup, eased by the fixed curve (0, 0, 0.58, 1).
     */
    public static Animator createFloatAnimator(View view, @Nullable Interpolator interpolator, float from, float to) {
        if (view == null) {
            return null;
        }
        Interpolator fixedInterpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringHelper.getString(""), new float[]{from, to});
        ofFloat.setDuration(300L);
        ofFloat.setInterpolator(fixedInterpolator);
        return ofFloat;
    }

    /**
     * 创建一个左右抖动的动画
     * @param view              View
     * @param interpolator      差值器，不传时内部默认为 0.22 0.59 0.36 1
     * @param duration          单段动画时长，往返段为其两倍
     * @param translationOffset 偏移量
     */
    public static Animator createShakeAnimator(View view, @Nullable Interpolator interpolator, long duration, float translationOffset) {
        // Segment durations add up to 300 + 8 * duration ms, so duration 50 gives 300 + 50 + 100 +
        // 100 + 100 + 50 = 700 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        // The default curve, or the one passed in, is set only on the third and fifth segments;
        // the others keep the animator's default interpolator.
        if (interpolator == null) {
            interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.0f);
        }
        float x = translationOffset;
        ObjectAnimator[] objectAnimatorArr = new ObjectAnimator[6];
        // Holds the value at 1.0 for 300 ms, which delays the start of the swing.
        objectAnimatorArr[0] = ObjectAnimator.ofFloat(view, StringHelper.getString(""), new float[]{1.0f, 1.0f}).setDuration(300L);
        objectAnimatorArr[1] = ObjectAnimator.ofFloat(view,
                StringHelper.getString(""), new float[]{0.0f, x}).setDuration(duration);
        objectAnimatorArr[2] = ObjectAnimator.ofFloat(view,
                StringHelper.getString(""), new float[]{x, -x}).setDuration(2 * duration);
        objectAnimatorArr[2].setInterpolator(interpolator);
        objectAnimatorArr[3] = ObjectAnimator.ofFloat(view,
                StringHelper.getString(""), new float[]{-x, x}).setDuration(2 * duration);
        objectAnimatorArr[4] = ObjectAnimator.ofFloat(view,
                StringHelper.getString(""), new float[]{x, -x}).setDuration(2 * duration);
        objectAnimatorArr[4].setInterpolator(interpolator);
        objectAnimatorArr[5] = ObjectAnimator.ofFloat(view,
                StringHelper.getString(""), new float[]{-x, 0.0f}).setDuration(duration);
        // playSequentially runs the array in index order, so the offsets chain 0 → x → -x → x → -x
        // → 0 and the view ends at zero offset.
        animatorSet.playSequentially(objectAnimatorArr);
        return animatorSet;
    }

    public static ValueAnimator createHeightAnimator(View view, int iBegin, int iEnd) {
        // Applied when the animator is created, not when it starts, so the view takes iBegin at
        // once.
        setViewHeight(view, iBegin);
        ValueAnimator ofInt = ValueAnimator.ofInt(iBegin, iEnd);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                AnimationUtils.setHeightValue(view, ((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        // End and cancel both force iEnd, so a cancelled animator still leaves the view at its
        // target height.
        ofInt.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                AnimationUtils.setHeightValue(view, iEnd);
            }

            @Override
            public final void onAnimationCancel(Animator animator) {
                AnimationUtils.setHeightValue(view, iEnd);
            }
        });
        return ofInt;
    }

    public static ValueAnimator createTranslationYAnimator(View view, int iBegin, int iEnd) {
        // The static ofInt call returns an animator with no target; no duration is set here, so
        // the default applies, and each int value becomes translationY in pixels.
        ValueAnimator ofInt = ObjectAnimator.ofInt(iBegin, iEnd);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setTranslationY((float)((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        return ofInt;
    }

    public static ValueAnimator createFadeAnimator(View view, boolean fadeIn) {
        // fadeIn true tweens alpha 0 → 1 and false tweens 1 → 0, over 300 ms.
        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(fadeIn ? 0.0f : 1.0f, fadeIn ? 1.0f : 0.0f);
        fadeAnimator.setInterpolator(PathInterpolatorCompat.create(0.45f, 0.0f, 0.6f, 1.0f));
        fadeAnimator.setDuration(300L);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
        });
        // A fade-in makes the view VISIBLE at alpha 0 on start, so a GONE view can appear; a
        // fade-out sets GONE only on end, and Android calls onAnimationEnd after a cancel as well.
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                if (fadeIn) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (!fadeIn) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.GONE);
                }
            }
        });
        return fadeAnimator;
    }

    /**
     * Requires a non-null LayoutParams; setLayoutParams is what triggers the relayout for the new
     * height.
     */
    public static void setViewHeight(View view, int i) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = i;
        view.setLayoutParams(layoutParams);
    }

    public static void setHeightValue(View view, int i) {
        setViewHeight(view, i);
    }
}
