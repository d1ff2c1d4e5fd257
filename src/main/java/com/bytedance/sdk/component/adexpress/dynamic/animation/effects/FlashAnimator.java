/*
 * Builds one 0-to-1 animator for the view's flash effect, after storing the model's flash style on
 * the view as a tag.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

/**
 * 闪动动画 - 核心实现
 */
public class FlashAnimator extends BaseAnimator {

    public FlashAnimator(View view, DynamicInfo model) {
        super(view, model);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> buildAnimators() {
        // Stored under a fixed tag key, so a view reused for several flashes keeps only the last
        // style.
        view.setTag(2097610709, model.getFlashStyle());
        
        // Progress runs from 0 to 1; ObjectAnimator looks up this property by name at runtime
        // through reflection, which the lint suppression above covers.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view,
                StringHelper.getString(""),
                new float[]{0, 1}
        );
        animator.setDuration((int) (model.getDuration() * 1000.0));
        
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(animator));
        
        return animators;
    }
}
