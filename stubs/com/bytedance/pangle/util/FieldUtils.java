// Stand-in for the ad SDK's FieldUtils: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util;

public class FieldUtils {
    public static java.lang.Object readField(java.lang.Object p0, java.lang.String p1) { return null; }
    public static void writeField(java.lang.Class p0, java.lang.String p1, java.lang.Object p2) {}
}
