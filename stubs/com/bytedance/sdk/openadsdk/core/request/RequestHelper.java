// Stand-in for the ad SDK's template request: no template engine is bundled (see UgenoTemplateLoader), so no template
// is fetched and the callback hears that the load failed.
package com.bytedance.sdk.openadsdk.core.request;

import com.bytedance.sdk.openadsdk.core.ugeno.resource.TemplateData;

import org.json.JSONObject;

public class RequestHelper {
    public static void loadTemplate(TemplateData templateData, JsonCallback callback) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    public interface JsonCallback {
        void onSuccess(JSONObject template);

        void onFailure();
    }
}
