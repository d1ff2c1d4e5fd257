// Stand-in for the ad SDK's WebUrlFilter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class WebUrlFilter {
    public static java.lang.Object loggedUrls;
    public static boolean reportIntercept(com.bytedance.sdk.openadsdk.core.AdRequestUtils p0, int p1, java.lang.String p2) { return false; }
    public static boolean shouldInterceptRequest(android.webkit.WebView p0, java.util.concurrent.atomic.AtomicInteger p1, com.bytedance.sdk.openadsdk.core.AdRequestUtils p2, android.webkit.WebResourceRequest p3, boolean p4, boolean p5) { return false; }
    public static boolean shouldInterceptUrl(android.webkit.WebView p0, java.util.concurrent.atomic.AtomicInteger p1, com.bytedance.sdk.openadsdk.core.AdRequestUtils p2, java.lang.String p3, boolean p4, boolean p5) { return false; }
    public void writeToJson(org.json.JSONObject p0) {}
}
