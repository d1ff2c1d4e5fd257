/*
 * Base for visual effects drawn over a widget: each one reads its settings from a JSON config,
 * supplies property animators, tracks the widget size and paints on the canvas. The constructor
 * stores the widget and config and then runs load. load reads the type and calls the subclass
 * parseAttributes, so parsing happens before any subclass constructor body runs. The nested
 * factory picks the concrete effect from the config's type value.
 */
package com.bytedance.adsdk.ugeno.animation.drawable;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

public abstract class BaseEffect {

    public BaseWidget host;

    public JSONObject json;

    public String type;

    /**
     * host and json must be set before load, because subclass parseAttributes implementations read
     * them. Fields that a subclass assigns in its own constructor are still unset at that point.
     */
    public BaseEffect(BaseWidget host, JSONObject json) {
        this.json = json;
        this.host = host;
        load();
    }

    public abstract List<PropertyValuesHolder> createAnimators();

    public String getType() {
        return type;
    }

    public void load() {
        // optString returns a default instead of throwing when the key is absent, so an effect
        // with no type still parses its attributes.
        this.type = json.optString(StringHelper.getString(""));
        parseAttributes();
    }

    public abstract void onSizeChanged(int width, int height);

    public abstract void onDraw(Canvas canvas);

    public abstract void parseAttributes();

    /**
     * Creates the effect matching the configured type.
     */
    public static class EffectFactory {
        /**
         * Instantiate a visual treatment from the widget configuration.
         *
         * @param widget owning widget
         * @param config effect definition
         * @return concrete effect or {@code null} when an argument is null or the type is unknown
         */
        public static BaseEffect create(BaseWidget widget, JSONObject config) {
            if (widget == null || config == null) {
                return null;
            }
            BaseEffect effect = null;
            String type = config.optString(StringHelper.getString(""));
            if (type.equals(StringHelper.getString(""))) {
                effect = new RippleCircle(widget, config);
            } else if (type.equals(StringHelper.getString(""))) {
                effect = new SlantLight(widget, config);
            } else if (type.equals(StringHelper.getString(""))) {
                effect = new ClipReveal(widget, config);
            } else if (type.equals(StringHelper.getString(""))) {
                effect = new GradientShimmer(widget, config);
            }
            return effect;
        }
    }
}
