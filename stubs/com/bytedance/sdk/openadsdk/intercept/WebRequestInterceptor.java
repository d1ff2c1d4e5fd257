// Stand-in for the ad SDK's WebRequestInterceptor: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.intercept;

public class WebRequestInterceptor {
    public android.webkit.WebResourceResponse interceptResponse(android.webkit.WebView p0, com.bytedance.sdk.openadsdk.intercept.WebRequest p1, android.webkit.WebResourceResponse p2) { return null; }
    public void onOverrideUrlLoading(android.webkit.WebView p0, java.lang.String p1) {}
}
