// Stand-in for the ad mediation SDK's ControlHelper: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.control;

public class ControlHelper {
    public static java.lang.Object capitalize(java.lang.String p0) { return null; }
    public static boolean enable(java.lang.String p0) { return false; }
}
