/*
 * Builds a one-element animator list that turns the float property named by StringHelper.getString
 * from 0 to 360 over the model's duration (a duration of 2 becomes 2000 ms) and passes it through
 * applyCommonSettings.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class RotateAnimation2 extends BaseAnimator {

    public RotateAnimation2(final View view, final DynamicInfo model) {
        super(view, model);
    }

    @Override
    public List<ObjectAnimator> buildAnimators() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringHelper.getString(""), 0, 360)
                .setDuration((int) (model.getDuration() * 1000));



        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(animator));

        return  animators;
    }
}
