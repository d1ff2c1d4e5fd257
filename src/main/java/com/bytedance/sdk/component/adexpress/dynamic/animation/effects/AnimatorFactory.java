/*
 * Maps a DynamicInfo animation type to one of thirteen BaseAnimator subclasses through a lazily
 * created singleton. Before choosing, it turns off child clipping on the widget's parent and
 * grandparent so that effects can draw past their bounds. The first type key that matches wins,
 * and an unknown type gives null.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;

import app.download.core.StringHelper;

public class AnimatorFactory {
    /**
     * volatile, so the double-checked getInstance publishes a fully built instance.
     */
    public static volatile AnimatorFactory instance;

    public AnimatorFactory() {
    }

    public static AnimatorFactory getInstance() {
        if (instance == null) {
            synchronized (AnimatorFactory.class) {
                if (instance == null) {
                    instance = new AnimatorFactory();
                }
            }
        }
        return instance;
    }

    public BaseAnimator createAnimator(View widgetView, DynamicInfo mode) {
        // A null model returns before any view is touched; widgetView itself must not be null.
        if (mode == null) return null;

        BaseAnimator baseAnimation = null;
        // Each ancestor is cast to ViewGroup, so the view must sit inside ViewGroups at these
        // levels. Clipping is turned off even when no type matches below.
        if (widgetView.getParent() != null) {
            ((ViewGroup)widgetView.getParent()).setClipChildren(false);
        }

        if (widgetView.getParent() != null && widgetView.getParent().getParent() != null) {
            ((ViewGroup)widgetView.getParent().getParent()).setClipChildren(false);
        }

        // Constructing an animator also builds its ObjectAnimators, because BaseAnimator's
        // constructor calls buildAnimators; nothing plays until startAnimators is called.
        if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new ScaleAnimator(widgetView, mode);
        } else if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new TranslateAnimator(widgetView, mode);
        } else if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new RevealAnimator(widgetView, mode);
        } else if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new FlashAnimator(widgetView, mode);
        } else if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new ShakeAnimator(widgetView, mode);
        } else if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new ToggleAnimation(widgetView, mode);
        } else if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new BounceAnimator(widgetView, mode);
        } else if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new AlphaAnimator(widgetView, mode);
        } else if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new ExpandAnimation(widgetView, mode);
        } else if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new RotateAnimation2(widgetView, mode);
        } else if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new TranslateSlideAnimator(widgetView, mode);
        } else if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new ClipAnimation(widgetView, mode);
        } else if (StringHelper.getString("").equals(mode.getType())) {
            baseAnimation = new SlideAnimation(widgetView, mode);
        }

        return baseAnimation;
    }
}
