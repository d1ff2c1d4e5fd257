// Stand-in for the ad SDK's WebViewCleaner: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class WebViewCleaner {
    public static void detach(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, com.bytedance.sdk.component.widget.SSWebView p1) {}
    public static void release(com.bytedance.sdk.component.widget.SSWebView p0) {}
}
