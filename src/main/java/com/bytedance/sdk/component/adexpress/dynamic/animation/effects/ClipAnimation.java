/*
 * Builds a single-animator list for a clip effect. When the target is an ImageView inside a
 * DynamicImageView, the parent becomes the target and clipping is switched on. One float property
 * is then driven from 0 to 1 over the model's duration.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class ClipAnimation extends BaseAnimator {

        public ClipAnimation(final View view, final DynamicInfo model) {
            super(view, model);
        }

        @Override
        public List<ObjectAnimator> buildAnimators() {
            // The wrapper is animated instead of the bare image, and clipChildren is enabled on it
            // and on its own parent, so drawing stays inside those containers' bounds while the
            // property changes.
            if(view instanceof ImageView && view.getParent() instanceof DynamicImageView) {
                view = (View) view.getParent();
                ((ViewGroup) view).setClipChildren(true);
                ((ViewGroup) view.getParent()).setClipChildren(true);

            }


            ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 0f, 1f)
                    .setDuration((int) (model.getDuration() * 1000));


            List<ObjectAnimator> animators = new ArrayList<>();

            animators.add(applyCommonSettings(animator1));

            return animators;
        }


}
