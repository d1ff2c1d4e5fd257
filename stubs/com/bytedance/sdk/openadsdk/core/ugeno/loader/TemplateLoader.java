// Stand-in for the ad SDK's TemplateLoader: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class TemplateLoader {
    public static class LoadCallback {
        public void onLoaded(org.json.JSONObject p0) {}
    }
}
