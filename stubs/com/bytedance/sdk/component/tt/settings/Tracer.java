// Stand-in for the ad SDK's Tracer: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tt.settings;

public class Tracer {
    public static void log(java.lang.String p0, java.lang.String p1) {}
    public static void warn(java.lang.String p0, java.lang.String p1) {}
}
