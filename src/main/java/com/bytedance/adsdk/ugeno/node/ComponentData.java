/*
 * Builds an in-memory description of a component from JSON: parseWithParent reads a name, a ratio,
 * a weight, an expression-resolved time and an id, then turns each element of a child array into
 * an Attribute through Attribute.parse. Numeric text is passed through ExpressionResolver with the
 * widget's data context before NumberParser converts it, so templates can hold expressions in
 * place of literal numbers. When parent data is supplied, each child object is handed to
 * ArrayResolver along with it before that child is parsed. Some attribute types convert values
 * from dp to px, which needs the widget's view to supply a Context.
 */
package com.bytedance.adsdk.ugeno.node;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.download.core.StringHelper;
import com.bytedance.adsdk.ugeno.expr.ExpressionResolver;
import com.bytedance.adsdk.ugeno.parse.ArrayResolver;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.adsdk.ugeno.parse.GradientColorParser;
import com.bytedance.adsdk.ugeno.parse.NumberParser;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComponentData {

    public String id;
    public List<Attribute> children;//attributes
    public long weight;
    public String name;
    public float ratio;
    public long time;

    /**
     * Strings are first resolved against the data context and then parsed, falling back to 0.0
     * when the result is not numeric. Double, Long and Integer values are widened directly, and
     * any other type, null included, yields 0. Example: Integer 5 gives 5.0, and a string that
     * resolves to "2.5" gives 2.5.
     */
    public static double toDouble(Object value, JSONObject dataContext) {
        double d = 0;
        if (value instanceof String) {
            String resolved = ExpressionResolver.resolve((String) value, dataContext);
            d = NumberParser.parseDouble(resolved, 0.0);
        } else if (value instanceof Double) {
            d = (Double) value;
        } else if (value instanceof Long) {
            d = ((Long) value).doubleValue();
        } else if (value instanceof Integer) {
            d = ((Integer) value).doubleValue();
        }

        return d;
    }

    /**
     * One attribute parsed from a JSON object; several of its fields are filled differently
     * depending on the type string.
     */
    public static class Attribute {

        public String valueText;//Attribute值
        public long duration;
        public String type;
        public float scale;
        public float margin;
        public float padding;
        public String text;
        public long start;
        public float[] values;
        public String hint;

        /**
         * Returns null for a null object; otherwise every field is read with opt methods, so
         * missing keys give defaults instead of exceptions. The engine must be non-null because
         * both its view and its data context are read.
         */
        public static Attribute parse(JSONObject object, BaseWidget engine) {
            if (object == null) {
                return null;
            }
            Attribute attribute = new Attribute();
            // duration
            long duration = object.optLong(StringHelper.getString(""));
            attribute.setDuration(duration);
            String scaleText = object.optString(StringHelper.getString(""));
            // Scale stays -1 when the text equals the string returned by StringHelper, which marks
            // it as unset. Any other text that fails to parse gives 0, so "abc" becomes 0 and
            // "1.5" becomes 1.5.
            float scale = -1f;
            if (!TextUtils.equals(StringHelper.getString(""), scaleText)) {
                scale = 0f;
                try {
                    scale = Float.parseFloat(scaleText);
                } catch (NumberFormatException e) {
                    // not a number: keep 0
                }
            }
            attribute.setScale(scale);
            // attribute value
            String valueSrc = object.optString(StringHelper.getString(""));
            attribute.setValueText(valueSrc);

            String type = object.optString(StringHelper.getString(""));
            attribute.setType(type);

            // The hint is read only for one particular type; for every other type it stays null.
            if (TextUtils.equals(attribute.getType(), StringHelper.getString(""))) {
                String hint = object.optString(StringHelper.getString(""));
                attribute.setHint(hint);
            }

            // Context stays null when the widget has no view, and then both dp-conversion branches
            // below are skipped.
            Context context = null;
            View renderView = engine.getView();
            if (renderView != null) {
                context = renderView.getContext();
            }
            // For this type, text values are parsed as colors, one after expression resolution and
            // one as written; the unresolved color is stored through setPadding and the resolved
            // one through setMargin.
            if (TextUtils.equals(attribute.getType(), StringHelper.getString(""))) {
                String resolvePadding = ExpressionResolver.resolve(object.optString(StringHelper.getString("")), engine.getDataContext());
                String flattenPadding = object.optString(StringHelper.getString(""));
                int intColor = GradientColorParser.parseColor(flattenPadding);
                int resolveIntColor = GradientColorParser.parseColor(resolvePadding);
                attribute.setPadding(intColor);
                attribute.setMargin(resolveIntColor);
            } else if ((TextUtils.equals(attribute.getType(), StringHelper.getString(""))
                    || TextUtils.equals(attribute.getType(), StringHelper.getString(""))) && context != null) {
                // values are converted from dp to px
                try {
                    // JSONObject.optDouble returns NaN for a missing or non-numeric key, and that
                    // NaN is passed on to dpToPx.
                    float px0 = (float) object.optDouble(StringHelper.getString(""));
                    float px1 = (float) object.optDouble(StringHelper.getString(""));
                    px0 = DisplayUtils.dpToPx(context, px0);
                    px1 = DisplayUtils.dpToPx(context, px1);
                    attribute.setPadding(px0);
                    attribute.setMargin(px1);
                } catch (Exception e) {
                    // On failure the error is only logged, so padding and margin keep their
                    // default of 0.
                    LogUtils.log(StringHelper.getString(""), StringHelper.getString(""));
                }

            } else {
                // No dp conversion happens here, and a missing key stores NaN.
                float padding = (float) object.optDouble(StringHelper.getString(""));
                attribute.setPadding(padding);
                float margin = (float) object.optDouble(StringHelper.getString(""));
                attribute.setMargin(margin);
            }

            // text
            String text = object.optString(StringHelper.getString(""));
            attribute.setText(text);
            // start time
            String startKey = object.optString(StringHelper.getString(""));
            // The start value is resolved as an expression first; anything non-numeric becomes 0.
            long start = NumberParser.parseLong(ExpressionResolver.resolve(startKey, engine.getDataContext()), 0L);
            attribute.setStart(start);
            // values
            JSONArray smallArray = object.optJSONArray(StringHelper.getString(""));
            // Values stays null when the array is missing or empty.
            if (smallArray != null && smallArray.length() > 0) {
                float[] keyframeValues = new float[smallArray.length()];

                if ((TextUtils.equals(attribute.getType(), StringHelper.getString("")) || TextUtils.equals(attribute.getType(), StringHelper.getString(""))) && context != null) {
                    for (int j = 0; j < smallArray.length(); j++) {
                        // Each element is read as a string so that expressions can be resolved,
                        // then converted from dp to px; for example "10" resolves to 10.0 before
                        // the conversion.
                        double value = toDouble(smallArray.optString(j), engine.getDataContext());
                        keyframeValues[j] = (float) value;
                        keyframeValues[j] = DisplayUtils.dpToPx(context, keyframeValues[j]);
                    }
                } else {
                    for (int j = 0; j < smallArray.length(); j++) {
                        // Same resolution as above but without dp conversion, so an element "10"
                        // is stored as 10.0.
                        double value = toDouble(smallArray.optString(j), engine.getDataContext());
                        keyframeValues[j] = (float) value;
                    }
                }
                attribute.setValues(keyframeValues);
            }

            return attribute;
        }

        /**
         * 获取间隙
         */
        public float getPadding() {
            return margin;
        }

        public String getValueText() {
            return valueText;
        }

        public void setMargin(float margin) {
            this.margin = margin;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public long getStart() {
            return start;
        }

        public void setText(String text) {
            this.text = text;
        }

        public long getDuration() {
            return duration;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setValueText(String valueText) {
            this.valueText = valueText;
        }

        public void setValues(float[] values) {
            this.values = values;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public float[] getValues() {
            return values;
        }

        public float getScale() {
            return scale;
        }

        public void setPadding(float padding) {
            this.padding = padding;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHint() {
            return hint;
        }

        public float getMinPadding() {
            return padding;
        }
    }

    public String getId() {
        return id;
    }

    public List<Attribute> getChildren() {
        return children;
    }

    public long getWeight() {
        return weight;
    }

    public String getName() {
        return name;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Returns null for empty input or malformed JSON; the JSONException is logged rather than
     * rethrown.
     */
    public static ComponentData parse(String json, BaseWidget engine) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            return parseJson(jsonObject, engine);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    /**
     * Passes no parent data, so ArrayResolver is never applied to the children.
     */
    public static ComponentData parseJson(JSONObject object, BaseWidget engine) {
        return parseWithParent(object, null, engine);
    }

    public static ComponentData parseWithParent(JSONObject object, JSONObject parentData, BaseWidget engine) {
        if (object == null) {
            return null;
        }

        ComponentData componentData = new ComponentData();
        //name
        String name = object.optString(StringHelper.getString(""));
        componentData.setName(name);

        // ratio
        String ratio = object.optString(StringHelper.getString(""));
        // Same rule as the attribute scale: -1 when the text matches the StringHelper string, 0
        // when it is not a number.
        float fRatio = -1f;
        if (!TextUtils.equals(StringHelper.getString(""), ratio)) {
            fRatio = 0f;
            try {
                fRatio = Float.parseFloat(ratio);
            } catch (NumberFormatException ignored) {
            }
        }
        componentData.setRatio(fRatio);

        // weight
        long weight = object.optLong(StringHelper.getString(""), 0L);
        componentData.setWeight(weight);

        // animTime
        String attriTime = object.optString(StringHelper.getString(""));
        // The time may be an expression resolved against the widget's data context; a non-numeric
        // result becomes 0.
        String animTimeExpr = ExpressionResolver.resolve(attriTime, engine.getDataContext());
        long resolveAnimTime = NumberParser.parseLong(animTimeExpr, 0L);
        componentData.setTime(resolveAnimTime);

        // id
        String id = object.optString(StringHelper.getString(""));
        componentData.setId(id);

        // children
        JSONArray children = object.optJSONArray(StringHelper.getString(""));

        // Children stay null when the array is absent, while an empty array yields an empty list.
        if (children != null) {
            List<Attribute> attributes = new ArrayList<Attribute>();
            for (int i = 0; i < children.length(); i++) {
                // optJSONObject gives null for entries that are not objects; Attribute.parse then
                // returns null, and that null is still added, so the list keeps the JSON array's
                // indices but may contain nulls.
                JSONObject attrObj = children.optJSONObject(i);

                if (parentData != null) {
                    // This runs before Attribute.parse, so any change it makes to the child object
                    // is seen by the parse.
                    ArrayResolver.resolve(parentData, attrObj);
                }

                Attribute attribute = Attribute.parse(attrObj, engine);
                attributes.add(attribute);
            }
            componentData.setChildren(attributes);
        }
        return componentData;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChildren(List<Attribute> children) {
        this.children = children;
    }

    public float getRatio() {
        return ratio;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }
}
