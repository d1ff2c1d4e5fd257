// Stand-in for the ad SDK's c: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.sy;

public class c {
    public static boolean u() { return false; }
}
