// Stand-in for the ad SDK's CrashInit: called members only, plain values (no ad, no fill).
package com.bytedance.report;

public class CrashInit {
    public static void init(android.content.Context p0) {}
}
