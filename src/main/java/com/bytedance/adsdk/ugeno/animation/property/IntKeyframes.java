/*
 * Supplies integer keyframes to KeyframeSource. COLOR properties are parsed with
 * GradientColorParser and interpolated by an ArgbEvaluator, which blends each colour channel
 * separately. All other types are parsed as plain ints, with 0 as the fallback argument, and
 * interpolated by an IntEvaluator. Only COLOR gets a default start keyframe.
 */
package com.bytedance.adsdk.ugeno.animation.property;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.PropertyType;
import com.bytedance.adsdk.ugeno.parse.GradientColorParser;
import com.bytedance.adsdk.ugeno.parse.NumberParser;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.TreeMap;

/**
 * 整形类型关键帧
 */
public class IntKeyframes extends KeyframeSource {
    public IntKeyframes(Context context, BaseWidget baseWidget, String propertyName, TreeMap<Float, String> data) {
        super(context, baseWidget, propertyName, data);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        // Plain int interpolation would blend the packed colour as a single number, which gives
        // wrong intermediate colours.
        if (propertyType == PropertyType.COLOR) {
            return new ArgbEvaluator();
        }
        return new IntEvaluator();
    }

    @Override
    public void addKeyframe(float key, String string) {
        Keyframe keyframeInt = Keyframe.ofInt(
                key, propertyType == PropertyType.COLOR ? GradientColorParser.parseColor(string) : NumberParser.parseInt(string, 0));
        keyframes.add(keyframeInt);
    }

    @Override
    public void addDefaultKeyframe() {
        // Non-colour int properties get no default keyframe at fraction 0.
        if (propertyType == PropertyType.COLOR) {
            Keyframe ofInt = Keyframe.ofInt(0f, defaults.getColor());
            keyframes.add(ofInt);
        }
    }
}
