/*
 * Supplies single-float keyframes to the KeyframeSource base, which owns the shared state used
 * here: propertyName, propertyType, context, defaults and the keyframes list. addKeyframe turns
 * each string value at a fraction key into one float keyframe, and addDefaultKeyframe adds a start
 * value taken from the widget defaults. Interpolation between keyframes uses a FloatEvaluator.
 */
package com.bytedance.adsdk.ugeno.animation.property;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.PropertyType;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.adsdk.ugeno.parse.NumberParser;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.TreeMap;

/**
 * 浮点类型的数据值
 */
public class FloatKeyframes extends KeyframeSource {

    public FloatKeyframes(Context context, BaseWidget baseWidget, String propertyName, TreeMap<Float, String> data) {
        super(context, baseWidget, propertyName, data);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public void addKeyframe(float key, String string) {
        // The string is parsed with 0f passed as the fallback argument. The result goes through
        // DisplayUtils.dpToPx only when propertyName starts with the TRANSLATE attribute name or
        // the type is DIMENSION; scale, rotation and alpha values are kept as parsed.
        Keyframe floatKeyframe = Keyframe.ofFloat(key, !propertyName.startsWith(PropertyType.TRANSLATE.getAttributeName())
                && propertyType != PropertyType.DIMENSION ? NumberParser.parseFloat(string, 0f)
                : DisplayUtils.dpToPx(context, NumberParser.parseFloat(string, 0f)));
        keyframes.add(floatKeyframe);
    }

    @Override
    public void addDefaultKeyframe() {
        // Property types not listed in the switch keep 0, so they still get a keyframe, with the
        // value 0.
        float defaultValue = 0;
        switch (propertyType) {
            case TRANSLATE_X:
                defaultValue = defaults.getTranslateX();
                break;
            case TRANSLATE_Y:
                defaultValue = defaults.getTranslateY();
                break;
            case SCALE_X:
                defaultValue = defaults.getScaleX();
                break;
            case SCALE_Y:
                defaultValue = defaults.getScaleY();
                break;
            case ROTATION:
                defaultValue = defaults.getRotation();
                break;
            case ROTATION_X:
                defaultValue = defaults.getRotationX();
                break;
            case ROTATION_Y:
                defaultValue = defaults.getRotationY();
                break;
            case ALPHA:
                defaultValue = defaults.getAlpha();
                break;
            case DIMENSION:
                defaultValue = defaults.getDimension();
                break;
        }

        // Fraction 0f places this default at the very start of the animation.
        Keyframe keyframe = Keyframe.ofFloat(0f, defaultValue);
        keyframes.add(keyframe);
    }
}
