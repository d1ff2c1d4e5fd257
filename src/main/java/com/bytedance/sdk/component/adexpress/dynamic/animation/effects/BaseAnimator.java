/*
 * Supplies the shared lifecycle for the dynamic-view animations: the constructor asks the subclass
 * for its ObjectAnimators, startAnimators runs them, and cancelAnimators stops them. Each subclass
 * passes its animators through applyCommonSettings, which applies the model's delay, repeat count,
 * repeat mode and interpolator, plus a one-time listener that makes the view visible on the first
 * frame. When the model has an interval, every repeat pauses the animator and PauseResumeTask
 * resumes it later from a scheduled executor. Pending futures are kept in scheduledFutures so that
 * cancellation can stop them.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicAnimatable;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.image.ScheduleUtils;
import com.bytedance.sdk.component.adexpress.template.manager.AdManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

public abstract class BaseAnimator implements DynamicAnimatable {

    public View view;
    public DynamicInfo model;
    public List<ObjectAnimator> animators;
    /**
     * Futures of pending resume tasks; one is added on each repeat and removed when its task runs.
     */
    public Set<ScheduledFuture<?>> scheduledFutures;

    public BaseAnimator(View view, DynamicInfo model) {
        this.view = view;
        this.model = model;
        this.scheduledFutures = new HashSet<>();
        // Called from the super constructor, so a subclass's buildAnimators runs before that
        // subclass's own constructor body and field initializers; it can rely only on view and
        // model.
        this.animators = buildAnimators();
    }

    public abstract List<ObjectAnimator> buildAnimators();

    public void startAnimators() {
        if (animators == null) return;

        for (ObjectAnimator animator : animators) {
            animator.start();

            // 如果有等待时间，设置重复监听器
            if (model.getInterval() > 0.0) {
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {}

                    @Override
                    public void onAnimationCancel(Animator animation) {}

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // 重复时先暂停，等待一段时间再继续
                        animator.pause();
                        PauseResumeTask task = new PauseResumeTask(animator);
                        // The interval is in seconds: a value of 1.5 schedules the resume 1500 ms
                        // after the repeat.
                        ScheduledFuture<?> future = ScheduleUtils.schedule(
                                task,
                                (long) (model.getInterval() * 1000.0),
                                TimeUnit.MILLISECONDS
                        );
                        // The future is handed to the task after scheduling, so the task can
                        // remove its own entry from the set when it runs.
                        task.setFuture(future);
                        scheduledFutures.add(future);
                    }
                });
            }
        }
    }

    @Override
    public void cancelAnimators() {
        if (animators == null) return;

        for (ObjectAnimator animator : animators) {
            // Removing the update listeners also drops the visibility listener if the first frame
            // never came.
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        for (ScheduledFuture<?> future : scheduledFutures) {
            // Passing true interrupts a resume task that is already running.
            future.cancel(true);
        }
    }

    public ObjectAnimator applyCommonSettings(ObjectAnimator animator) {
        animator.setStartDelay((long) (model.getDelay() * 1000.0));
        // The model count is the total number of plays, while ValueAnimator counts extra repeats:
        // a count of 3 becomes 2, and 0 or less becomes -1, which is ValueAnimator.INFINITE.
        animator.setRepeatCount(model.getRepeatCount() > 0 ? model.getRepeatCount() - 1 : -1);

        // For the first direction key the repeat mode keeps the animator's default; two other keys
        // reverse, and every other value restarts.
        if (!StringHelper.getString("").equals(model.getDirection())) {
            if (StringHelper.getString("").equals(model.getDirection())
                    || StringHelper.getString("").equals(model.getDirection())) {
                animator.setRepeatMode(ValueAnimator.REVERSE);
            } else {
                animator.setRepeatMode(ValueAnimator.RESTART);
            }
        }

        // The first match wins: the timing-function key gives ease in-out, two direction keys give
        // accelerate or decelerate, and anything else gives linear.
        animator.setInterpolator(
                StringHelper.getString("").equals(model.getTimingFunction()) ?
                        new AccelerateDecelerateInterpolator() :
                        StringHelper.getString("").equals(model.getDirection()) ?
                                new AccelerateInterpolator() :
                                StringHelper.getString("").equals(model.getDirection()) ?
                                        new DecelerateInterpolator() :
                                        new LinearInterpolator()
        );

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Waits until play time is above zero, so the view keeps its visibility through
                // the start delay and appears only once the animation actually moves.
                if (valueAnimator.getCurrentPlayTime() > 0) {
                    view.setVisibility(View.VISIBLE);

                    if (view.getParent() instanceof DynamicBaseWidgetImp) {
                        ((View)view.getParent()).setVisibility(View.VISIBLE);
                    }
                    // Removes every update listener on this animator, not just this one, so the
                    // step runs once.
                    animator.removeAllUpdateListeners();
                }
            }
        });

        return animator;
    }

    public class PauseResumeTask implements Runnable {
        public ObjectAnimator animator;
        public ScheduledFuture<?> future;

        public PauseResumeTask(ObjectAnimator animator) {
            this.animator = animator;
        }

        public void setFuture(ScheduledFuture<?> future) {
            this.future = future;
        }

        @Override
        public void run() {
            // The resume is posted to the provider's handler so the animator is touched on that
            // handler's thread; without a provider nothing happens and the future stays in
            // scheduledFutures.
            if (AdManager.getInstance().getProvider() != null) {
                AdManager.getInstance().getProvider().getHandler().post(() -> {
                    animator.resume();
                });
                if (future != null) scheduledFutures.remove(future);
            }
        }
    }
}
