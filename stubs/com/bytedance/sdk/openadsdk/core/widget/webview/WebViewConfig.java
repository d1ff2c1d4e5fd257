// Stand-in for the ad SDK's WebViewConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.widget.webview;

public class WebViewConfig {
    public static java.lang.Object with(android.content.Context p0) { return null; }
}
