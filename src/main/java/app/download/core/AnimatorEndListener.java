/*
 * Implements every Animator.AnimatorListener callback as a no-op that only checks that the
 * animator argument is non-null. A subclass or caller therefore gets empty default handling for
 * start, repeat, end and cancel, and overrides only the events it needs.
 */
package app.download.core;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class AnimatorEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
        KotlinChecks.checkNotNullParameter(animator, StringHelper.getString(""));
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        KotlinChecks.checkNotNullParameter(animator, StringHelper.getString(""));
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
        KotlinChecks.checkNotNullParameter(animator, StringHelper.getString(""));
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
        KotlinChecks.checkNotNullParameter(animator, StringHelper.getString(""));
    }
}
