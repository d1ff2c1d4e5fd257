// Stand-in for the ad SDK's global settings b: takes the settings answer; nothing here acts on it, no app-level switch is on.
package com.bytedance.sdk.openadsdk.core.b;

import org.json.JSONObject;

public class b {
    private static final b INSTANCE = new b();
    public static b d() {
        return INSTANCE;
    }

    public boolean tt() {
        return false;
    }

    public void d(JSONObject config) {
    }

    public String c() {
        return "";
    }
}
