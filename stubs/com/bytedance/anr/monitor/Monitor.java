// Stand-in for the ad SDK's Monitor: called members only, plain values (no ad, no fill).
package com.bytedance.anr.monitor;

public class Monitor {
    public static java.lang.Object get(android.content.Context p0) { return null; }
}
