// Stand-in for the ad mediation SDK's RuntimeInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.monitor;

public class RuntimeInfo {
    public static java.lang.Object collect() { return null; }
}
