// Stand-in for the ad SDK's WebRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.intercept;

public class WebRequest {
    public WebRequest(android.webkit.WebResourceRequest p0, java.lang.Object p1) {}
    public WebRequest(java.lang.Object p0, java.lang.String p1) {}
    public WebRequest() {}
}
