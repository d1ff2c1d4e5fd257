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

    public void setActionNode(ActionNode actionNode) {
        this.actionNode = actionNode;
    }

    public void bindData(JSONObject data) {
        this.data = data;
    }
}
