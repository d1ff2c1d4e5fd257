/*
 * Builds one 0-to-1 animator for a reveal effect and records the model's reveal type on the view
 * as a tag.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

/**
 * 遮罩动画 - 核心实现
 */
public class RevealAnimator extends BaseAnimator {

    public RevealAnimator(View view, DynamicInfo model) {
        super(view, model);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> buildAnimators() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view,
                StringHelper.getString(""),
                new float[]{0, 1}
        );
        // After the duration is set, clipping is disabled on three ancestor levels. Each ancestor
        // is cast to ViewGroup with no null check, so the view must be nested at least three
        // ViewGroups deep when the constructor runs.
        animator.setDuration((int) (model.getDuration() * 1000.0));
        
        ((ViewGroup) view.getParent()).setClipChildren(false);
        ((ViewGroup) view.getParent().getParent()).setClipChildren(false);
        ((ViewGroup) view.getParent().getParent().getParent()).setClipChildren(false);
        
        // Stored under a fixed tag key, replacing any earlier reveal type on this view.
        view.setTag(2097610712, model.getRevealType());
        
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyCommonSettings(animator));
        
        return animators;
    }
}
