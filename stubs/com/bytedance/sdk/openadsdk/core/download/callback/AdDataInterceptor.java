// Stand-in for the ad SDK's AdDataInterceptor: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download.callback;

public class AdDataInterceptor {
    public java.util.Map<java.lang.String, java.lang.Object> intercept(java.util.Map<java.lang.String, java.lang.Object> p0) { return null; }
}
