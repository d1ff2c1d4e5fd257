// Stand-in for the ad SDK's PageWebView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.webview;

public class PageWebView {
}
