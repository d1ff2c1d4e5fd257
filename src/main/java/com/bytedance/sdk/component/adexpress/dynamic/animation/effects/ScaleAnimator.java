/*
 * Scales the view on X and Y with two animators that share the model's timing, and records the
 * model's scale anchor on the view as a tag. The constructor then lets the view draw outside its
 * parent and up to two DynamicBaseWidget ancestors, so a grown view is not cut off.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

/**
 * 缩放动画 - 核心实现
 */
public class ScaleAnimator extends BaseAnimator {

    public ScaleAnimator(View view, DynamicInfo model) {
        super(view, model);
        // This runs after buildAnimators, which BaseAnimator's constructor has already called. The
        // climb stops at the first ancestor that is null or is not a DynamicBaseWidget.
        ViewGroup parent = ((ViewGroup) view.getParent());
        if (parent != null) {
            parent.setClipChildren(false);
            parent.setClipToPadding(false);
            ViewGroup parent1 = (ViewGroup) (parent.getParent());
            if (parent1 != null && parent1 instanceof DynamicBaseWidget) {
                parent1.setClipChildren(false);
                parent1.setClipToPadding(false);
                ViewGroup parent2 = (ViewGroup) (parent1.getParent());
                if (parent2 != null && parent2 instanceof DynamicBaseWidget) {
                    parent2.setClipChildren(false);
                    parent2.setClipToPadding(false);
                }
            }
        }
    }

    @Override
    public List<ObjectAnimator> buildAnimators() {
        // These start values fit the two direction keys checked below: the view scales from the
        // model scale back to 1.
        float startScaleX = (float) (model.getScaleX());
        float startScaleY = (float) (model.getScaleY());
        float endScaleX = 1, endScaleY = 1;
        
        // Any other direction flips the pair: with a scaleX of 1.5 it runs 1→1.5 instead of 1.5→1.
        if (!StringHelper.getString("").equals(model.getDirection())
                && !StringHelper.getString("").equals(model.getDirection())) {
            startScaleX = 1;
            startScaleY = 1;
            endScaleX = (float) (model.getScaleX());
            endScaleY = (float) (model.getScaleY());
        }
        
        view.setTag(2097610710, model.getScaleAnchor());
        
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(
                view,
                StringHelper.getString(""),
                new float[]{startScaleX, endScaleX}
        );
        scaleXAnimator.setDuration((int) (model.getDuration() * 1000.0));
        
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(
                view,
                StringHelper.getString(""),
                new float[]{startScaleY, endScaleY}
        );
        scaleYAnimator.setDuration((int) (model.getDuration() * 1000.0));
        
        List<ObjectAnimator> animators = new ArrayList<>();
        // Both axes go through applyCommonSettings separately, so each one gets its own visibility
        // listener and its own interval handling in BaseAnimator.
        animators.add(applyCommonSettings(scaleXAnimator));
        animators.add(applyCommonSettings(scaleYAnimator));
        
        return animators;
    }
}
