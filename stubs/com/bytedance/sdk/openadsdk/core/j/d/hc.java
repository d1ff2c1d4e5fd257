// Stand-in for the ad SDK's app-settings handler: takes the app settings; nothing here acts on them.
package com.bytedance.sdk.openadsdk.core.j.d;

import org.json.JSONObject;

public class hc {
    public void d(JSONObject appSettings) {
    }
}
