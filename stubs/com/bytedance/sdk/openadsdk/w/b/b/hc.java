// Stand-in for the ad SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.b.b;

public class hc {
    public java.lang.Object mk() { return null; }
    public static class d {
    }
}
