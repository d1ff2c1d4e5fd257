/*
 * Builds a two-animator expand effect: after alpha is zeroed, one float property of the view runs
 * from 0 to 1. An int animator drives a HeightUpdater holder from 0 up to the view's layout
 * height, or up to its layout width for either of two direction names. The holder and the recorded
 * height and width fields are shared between buildAnimators and HeightUpdater, and height is set
 * only by buildAnimators, so applyHeight's offset branch reads 0 before then. When the first
 * animator ends, its listener calls applyHeight with the original layout height to settle the
 * final size or offset.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class ExpandAnimation extends BaseAnimator {
    public HeightUpdater holder;
    public float height;
    public float width;

    public ExpandAnimation(final View view, final DynamicInfo model) {
        super(view, model);
    }

    @Override
    public List<ObjectAnimator> buildAnimators() {
        // An ImageView inside a DynamicBaseWidget is swapped for that widget, so the fade and the
        // resize act on the wrapper.
        if(view instanceof ImageView && view.getParent() instanceof DynamicBaseWidget) {
            view = (View) view.getParent();
        }

        view.setAlpha(0);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 0f, 1f)
                .setDuration((int) (model.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();

        // 高度初始化
        holder = new HeightUpdater(view);
        // Raw LayoutParams values are used, so MATCH_PARENT or WRAP_CONTENT arrive as their
        // negative constants rather than measured pixels.
        final int layoutHeight = view.getLayoutParams().height;
        height = layoutHeight;
        width = view.getLayoutParams().width;
        ObjectAnimator animator2 = ObjectAnimator.ofInt(holder, StringHelper.getString(""), 0, layoutHeight)
                .setDuration((int) (model.getDuration() * 1000));




        if(StringHelper.getString("").equals(this.model.getAnimationDirection()) || StringHelper.getString("").equals(this.model.getAnimationDirection())) {
            animator2 = ObjectAnimator.ofInt(holder, StringHelper.getString(""), 0, (int) width)
                    .setDuration((int) (model.getDuration() * 1000));
        }
        animators.add(applyCommonSettings(animator1));

        animators.add(applyCommonSettings(animator2));

        ValueAnimator.AnimatorListener listener = new ValueAnimator.AnimatorListener() {
            public void onAnimationStart(Animator animator) {
            }

            public void onAnimationStart(Animator animator, boolean b) {
            }

            public void onAnimationEnd(Animator animator) {
                holder.applyHeight(layoutHeight);
            }

            public void onAnimationEnd(Animator animator, boolean b) {
            }

            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
            }
        };

        // The listener goes on the first animator only, and its end triggers applyHeight with the
        // height captured before animating.
        animators.get(0).addListener(listener);

        return animators;
    }

    /**
     * 应用高度调整
     */
    public class HeightUpdater {
        public View view;

        public HeightUpdater(View view) {
            this.view = view;
        }

        public void applyHeight(int height) {

            // For this direction the layout size is left alone. The container is shifted by the
            // stored height minus h, and each child by the opposite amount. For example, a stored
            // height of 200 and h of 50 move the container by +150 and each child by -150, so the
            // children keep their screen position.
            if(StringHelper.getString("").equals(model.getAnimationDirection())) {
                if(ExpandAnimation.this.view instanceof ViewGroup) {
                    for(int i = 0; i < ((ViewGroup) ExpandAnimation.this.view).getChildCount(); i++) {
                        ((ViewGroup) ExpandAnimation.this.view).getChildAt(i).setTranslationY(height - getHeight(ExpandAnimation.this));
                    }
                }
                ExpandAnimation.this.view.setTranslationY(getHeight(ExpandAnimation.this) - height);
            } else {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                view.requestLayout();
            }
        }
    }

    public static float getHeight(ExpandAnimation animation) {
        return animation.height;
    }

    public static HeightUpdater getHolder(ExpandAnimation animation) {
        return animation.holder;
    }
}
