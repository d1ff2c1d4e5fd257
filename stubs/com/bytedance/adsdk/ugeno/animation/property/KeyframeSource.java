// Stand-in for the ad SDK's keyframe builder: turns a template property's timed values into animator value holders.
package com.bytedance.adsdk.ugeno.animation.property;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.PropertyType;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class KeyframeSource {
    public Context context;
    public BaseWidget defaults;
    public String propertyName;
    public PropertyType propertyType;
    public Map<Float, String> data;
    public List<Keyframe> keyframes = new ArrayList<>();
    public List<PropertyValuesHolder> holders = new ArrayList<>();

    public KeyframeSource(Context context, BaseWidget baseWidget, String propertyName, Map<Float, String> data) {
        this.context = context;
        this.defaults = baseWidget;
        this.propertyName = propertyName;
        this.propertyType = PropertyType.fromName(propertyName);
        this.data = data;
    }

    public abstract TypeEvaluator createEvaluator();

    public abstract void addKeyframe(float key, String string);

    public abstract void addDefaultKeyframe();

    public void buildKeyframes() {
        if (data == null) {
            return;
        }
        if (!data.containsKey(0f)) {
            addDefaultKeyframe();
        }
        for (Map.Entry<Float, String> entry : data.entrySet()) {
            addKeyframe(entry.getKey(), entry.getValue());
        }
    }

    public List<PropertyValuesHolder> createHolders() {
        buildKeyframes();
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(propertyType.getPropertyName(), keyframes.toArray(new Keyframe[0]));
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            holder.setEvaluator(evaluator);
        }
        holders.add(holder);
        return holders;
    }

    public List<PropertyValuesHolder> getPropertyValuesHolders() {
        if (propertyType == null) {
            return holders;
        }
        return createHolders();
    }
}
