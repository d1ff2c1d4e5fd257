// Stand-in for the ad SDK's template rendering engine: it renders no template here, so callers take their no-widget path.
package com.bytedance.adsdk.ugeno.node;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

import org.json.JSONObject;

public class TemplateEngine {
    public final Context context;
    public ActionNode actionNode;
    public JSONObject data;

    public TemplateEngine(Context context) {
        this.context = context;
    }

    /** The widget tree of the template; none is built here. */
    public BaseWidget<View> createWidget(JSONObject template) {
        return null;
    }

    /** The component contexts that a template's components look up by name. */
    public final java.util.Map<String, ComponentContext> components = new java.util.HashMap<>();

    public void register(String name, ComponentContext componentContext) {
        components.put(name, componentContext);
    }

    public void setActionNode(ActionNode actionNode) {
        this.actionNode = actionNode;
    }

    /** Told of the widget that raises an event; no widget raises one here. */
    public WidgetListener widgetListener;

    public void setWidgetListener(WidgetListener widgetListener) {
        this.widgetListener = widgetListener;
    }

    public void bindData(JSONObject data) {
        this.data = data;
    }
}
