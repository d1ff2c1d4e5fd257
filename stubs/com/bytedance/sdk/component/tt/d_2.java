// Stand-in for the ad SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tt;

public class d_2 {
    public java.lang.Object an() { return null; }
    public static long d() { return 0; }
    public com.bytedance.sdk.component.net.cache.RequestBuilder newRequest() { return null; }
    public void newRequestBuilder() {}
    public static class d {
    }
}
