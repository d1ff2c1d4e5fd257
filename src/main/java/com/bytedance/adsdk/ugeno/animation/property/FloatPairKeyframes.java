/*
 * Animates two floats at once, for example the X and Y parts of a translate or scale. Each input
 * value is a two-element JSON array: the first number goes to the inherited keyframes list and the
 * second goes to endKeyframes at the same fraction. createHolders turns the two lists into two
 * PropertyValuesHolders. Both holders are named from the property type name plus a different
 * suffix, and both share one FloatEvaluator.
 */
package com.bytedance.adsdk.ugeno.animation.property;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.animation.PropertyType;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import app.download.core.UiStringHelper;

/**
 * 成对浮点类型数据的关键帧
 */
public class FloatPairKeyframes extends KeyframeSource {
    /**
     * Parallel to the inherited keyframes list. addKeyframe and addDefaultKeyframe each add to
     * both lists or to neither, so index i in each list comes from the same input.
     */
    public List<Keyframe> endKeyframes;

    public FloatPairKeyframes(Context context, BaseWidget baseWidget, String propertyName, Map<Float, String> data) {
        super(context, baseWidget, propertyName, data);

        endKeyframes = new ArrayList<>();
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public void addKeyframe(float key, String string) {
        // A null or empty value adds nothing to either list.
        if (TextUtils.isEmpty(string)) return;

        try {
            JSONArray floats = new JSONArray(string);
            // Arrays of any other length, such as "[1,2,3]", are skipped without logging. A
            // non-numeric element still passes this check and becomes NaN through optDouble.
            if (floats.length() != 2) {
                return;
            }

            // 数组的第一个元素作为开始结果
            float start = (float) floats.optDouble(0);

            // 第二个元素作为结束结果
            float end = (float) floats.optDouble(1);
            // Only TRANSLATE pairs are run through dpToPx; SCALE pairs stay as raw factors.
            if (propertyType == PropertyType.TRANSLATE) {
                start = DisplayUtils.dpToPx(context, start);
                end = DisplayUtils.dpToPx(context, end);
            }

            // Both keyframes share the key, so the two holders reach their values at the same
            // moment.
            Keyframe startKeyframeFloat = Keyframe.ofFloat(key, start);
            keyframes.add(startKeyframeFloat);
            Keyframe endKeyframeFloat = Keyframe.ofFloat(key, end);
            endKeyframes.add(endKeyframeFloat);
        } catch (JSONException e) {
            // Malformed JSON is logged and adds no keyframe.
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void addDefaultKeyframe() {
        Keyframe startKeyframe = null;
        Keyframe endKeyframe = null;
        // The start list receives the X default and the end list receives the Y default. Types
        // other than TRANSLATE and SCALE add no default.
        switch (propertyType) {
            case TRANSLATE:
                startKeyframe = Keyframe.ofFloat(0f, defaults.getTranslateX());
                endKeyframe = Keyframe.ofFloat(0f, defaults.getTranslateY());
                break;
            case SCALE:
                startKeyframe = Keyframe.ofFloat(0f, defaults.getScaleX());
                endKeyframe = Keyframe.ofFloat(0f, defaults.getScaleY());
                break;

        }

        if (startKeyframe != null) {
            keyframes.add(startKeyframe);
        }

        if (endKeyframe != null) {
            endKeyframes.add(endKeyframe);
        }
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {
        String prefix = propertyType.getPropertyName();

        // Called before either list is copied into an array, so anything it adds is included in
        // the holders.
        buildKeyframes();

        // The holder name is the prefix with a decoded suffix appended; the end holder uses a
        // different suffix.
        PropertyValuesHolder startHolder = PropertyValuesHolder.ofKeyframe(UiStringHelper.appendDecodedAndBuild("Nw==", new StringBuilder().append(prefix))
                , keyframes.toArray(new Keyframe[0]));
        holders.add(startHolder);
        PropertyValuesHolder endHolder = PropertyValuesHolder.ofKeyframe(UiStringHelper.appendDecodedAndBuild("Ng==", new StringBuilder().append(prefix))
                , endKeyframes.toArray(new Keyframe[0]));
        holders.add(endHolder);

        // The same evaluator instance is set on both holders.
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            startHolder.setEvaluator(evaluator);
            endHolder.setEvaluator(evaluator);
        }

        return holders;
    }
}
