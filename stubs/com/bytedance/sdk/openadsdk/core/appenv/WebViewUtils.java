// Stand-in for the ad SDK's WebViewUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class WebViewUtils {
    public static void handleUri(android.net.Uri p0, com.bytedance.sdk.openadsdk.core.AdRequestUtils p1) {}
}
