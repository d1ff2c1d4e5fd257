// Stand-in for the ad SDK's mq: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.b.hc;

public class mq {
    public static java.lang.String b() { return null; }
    public static double c() { return 0; }
    public static int d() { return 0; }
    public static int hc() { return 0; }
    public boolean u() { return false; }
}
