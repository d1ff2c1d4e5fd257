// Stand-in for the ad SDK's c: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.d;

public class c {
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(android.content.Context p0) { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(java.io.File p0) { return null; }
    public android.os.Looper e() { return null; }
    public static java.util.concurrent.Executor gb() { return null; }
    public void mq() {}
    public static java.util.concurrent.Executor tt() { return null; }
    public java.lang.String xq() { return null; }
}
