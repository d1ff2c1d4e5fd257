// Stand-in for the ad SDK's DebugLog: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tt.settings;

public class DebugLog {
    public static boolean isDebug() { return false; }
    public static void log(java.lang.String p0, java.lang.String p1) {}
}
