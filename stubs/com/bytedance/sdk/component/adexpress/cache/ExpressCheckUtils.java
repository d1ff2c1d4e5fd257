// Stand-in for the ad SDK's ExpressCheckUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.cache;

public class ExpressCheckUtils {
    public static boolean checkFallbackTemplateData(org.json.JSONObject p0) { return false; }
    public static boolean checkPreloadTemplateData(org.json.JSONObject p0) { return false; }
    public static void checkTemplate(com.bytedance.sdk.component.adexpress.template.model.AdMeta p0) {}
    public static boolean checkTemplateData(org.json.JSONObject p0) { return false; }
}
