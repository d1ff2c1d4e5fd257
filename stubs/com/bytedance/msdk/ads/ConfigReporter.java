// Stand-in for the ad mediation SDK's ConfigReporter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ads;

public class ConfigReporter {
    public static void flush() {}
    public static void report() {}
}
