// Stand-in for the ad mediation SDK's InitReporter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.mediation;

public class InitReporter {
    public static boolean isStarted() { return false; }
    public static void report(long p0, int p1, int p2, long p3, org.json.JSONObject p4, java.util.HashMap<java.lang.String,java.lang.Object> p5) {}
    public static void report(long p0, int p1, int p2, org.json.JSONObject p3, java.util.HashMap<java.lang.String,java.lang.Object> p4) {}
}
