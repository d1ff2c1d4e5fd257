/*
 * Builds and drives one ObjectAnimator for a widget's view from an AnimationConfig. createAnimator
 * must run first: it turns each keyframe property into PropertyValuesHolders through a source
 * chosen by value type, adds holders from a bindings effect, queues the pivot update and sets the
 * timing. It also caches the animator, converted repeat count, enabled flag and type that later
 * calls read. The runner listens to its own animator and forwards start and end to an
 * AnimationListener, and passes size and draw calls to the bindings effect.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.drawable.BaseEffect;
import com.bytedance.adsdk.ugeno.animation.property.FloatKeyframes;
import com.bytedance.adsdk.ugeno.animation.property.FloatPairKeyframes;
import com.bytedance.adsdk.ugeno.animation.property.IntKeyframes;
import com.bytedance.adsdk.ugeno.animation.property.KeyframeSource;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AnimationRunner extends AnimatorListenerAdapter {
    public BaseWidget view;
    public BaseEffect content;
    public AnimationListener listener;
    public AnimationConfig config;
    /**
     * Null until createAnimator succeeds; cancel, start and startIfEnabled do nothing while it is
     * null.
     */
    public ValueAnimator animator;
    /**
     * Overwritten from the config in createAnimator; the default 1 applies only before that.
     */
    public int enabled = 1;
    public int repeatCount;
    public Context context;
    public String animationType;

    public AnimationRunner(Context context, BaseWidget view, AnimationConfig config) {
        this.view = view;
        this.config = config;
        this.context = context;
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Returns null when config, widget or its view is missing; the bindings effect is created
     * before the view check, so content may already be set when null is returned.
     */
    public ValueAnimator createAnimator() {
        if (config == null || view == null) {
            return null;
        }
        Map<String, TreeMap<Float, String>> keyframes = config.getKeyframes();
        List<PropertyValuesHolder> propertyValuesHolders = new ArrayList<>();
        // 解析属性动画
        if (keyframes != null && !keyframes.isEmpty()) {
            for (Map.Entry<String, TreeMap<Float, String>> entry : keyframes.entrySet()) {
                if (entry == null) {
                    continue;
                }
                String property = entry.getKey();
                KeyframeSource source = null;
                // Each property's value type chooses its keyframe source; a type matching none of
                // the three branches leaves that property out of the animation.
                String type = PropertyType.fromName(property).getValueType();
                if (type.equals(StringHelper.getString(""))) {
                    source = new FloatKeyframes(context, view, property, entry.getValue());
                } else if (type.equals(StringHelper.getString(""))) {
                    source = new IntKeyframes(context, view, property, entry.getValue());
                } else if (type.equals(StringHelper.getString(""))) {
                    source = new FloatPairKeyframes(context, view, property, entry.getValue());
                }
                if (source != null) {
                    propertyValuesHolders.addAll(source.getPropertyValuesHolders());
                }
            }
        }
        JSONObject events = config.getBindings();
        if (events != null) {
            content = BaseEffect.EffectFactory.create(view, events);
            if (content != null) {
                propertyValuesHolders.addAll(content.createAnimators());
            }
        }
        View uView = view.getView();
        if (uView == null) {
            return null;
        }
        AnimationConfig.Pivot pivot = config.getPivot();
        if (pivot != null) {
            // Posting defers the pivot until the view has a size; an empty pivotX on a
            // 200-pixel-wide view then gives 100.
            uView.post(new Runnable() {
                @Override
                public void run() {
                    int width = uView.getWidth();
                    int height = uView.getHeight();
                    uView.setPivotX(AnimationParser.parseDimension(pivot.pivotX, width));
                    uView.setPivotY(AnimationParser.parseDimension(pivot.pivotY, height));
                }
            });
        }
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(uView,
                propertyValuesHolders.toArray(new PropertyValuesHolder[0]));
        // Stores the converted count, e.g. 3 becomes 2, so the animator plays three times.
        repeatCount = AnimationParser.toRepeatMode(config.getRepeatCount());
        animator.setDuration(config.getDuration());
        if (repeatCount != -2) {
            animator.setRepeatCount(repeatCount);
        }
        enabled = config.getEnabled();
        animationType = config.getAnimationType();
        animator.setStartDelay(config.getStartDelay());
        // Both helpers call equals on their argument, so repeat mode and interpolator must be
        // non-null here.
        animator.setRepeatMode(AnimationParser.toValueType(config.getRepeatMode()));
        animator.setInterpolator(AnimationParser.parseInterpolator(config.getInterpolator()));
        // With this runner registered, the start and end callbacks reach whatever listener
        // setListener holds at callback time, so the listener may be set after this call.
        animator.addListener(this);
        this.animator = animator;
        return animator;
    }

    /**
     * Starts only after createAnimator has run and the config's enabled value is nonzero; start
     * below ignores the flag.
     */
    public void startIfEnabled() {
        // 开启动画
        if (animator != null) {
            if (repeatCount != -2) {
                if (enabled != 0) {
                    animator.start();
                }
            }
        }
    }

    /**
     * Only a bindings effect reacts to size changes or drawing; without one, this and draw do
     * nothing.
     */
    public void onSizeChanged(int w, int h) {
        if (content != null) {
            content.onSizeChanged(w, h);
        }
    }

    public void draw(Canvas canvas) {
        if (content != null) {
            content.onDraw(canvas);
        }
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (listener != null) {
            listener.onEnd();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (listener != null) {
            listener.onStart();
        }
    }

    public String getAnimationType() {
        return animationType;
    }

}
