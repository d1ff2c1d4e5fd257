// Stand-in for the ad SDK's WebViewSettingsHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.widget.webview;

public class WebViewSettingsHelper {
    public static java.lang.Object with(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0) { return null; }
}
