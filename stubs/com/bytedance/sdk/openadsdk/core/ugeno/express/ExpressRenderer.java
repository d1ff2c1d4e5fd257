// Stand-in for the ad SDK's express template renderer: the template engine is not bundled (see TemplateEngine), so a
// render ends in an error that the callback handles.
package com.bytedance.sdk.openadsdk.core.ugeno.express;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.render.RenderCallback;

import org.json.JSONObject;

public class ExpressRenderer {
    public final Context context;
    public final JSONObject template;
    public JSONObject result;

    public ExpressRenderer(Context context, JSONObject template) {
        this.context = context;
        this.template = template;
    }

    public void render(RenderCallback callback) {
        if (callback != null) {
            callback.reportError(-1, "no template engine");
        }
    }

    public JSONObject getResult() {
        return result;
    }

    public void destroy() {
        result = null;
    }
}
