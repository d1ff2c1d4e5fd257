// Stand-in for the ad SDK's event-log host hooks (obfuscated name): the looper and executors the log runs its uploads on, a text for its log and a call after each upload; plain values (none).
package com.bytedance.sdk.component.gb.d;

public class c {
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d(android.content.Context p0) { return null; }
    public android.os.Looper e() { return null; }
    public static java.util.concurrent.Executor gb() { return null; }
    public void mq() {}
    public static java.util.concurrent.Executor tt() { return null; }
}
