// Stand-in for the ad SDK's render data of an ad: the JSON its template was rendered with.
package com.bytedance.sdk.openadsdk.core.ugeno.express;

import org.json.JSONObject;

public class RenderData {
    public JSONObject json;

    public JSONObject getJson() {
        return json;
    }
}
