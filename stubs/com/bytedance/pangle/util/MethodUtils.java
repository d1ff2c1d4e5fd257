// Stand-in for the ad SDK's MethodUtils: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util;

public class MethodUtils {
    public static java.lang.Object invokeStaticMethod(java.lang.Class p0, java.lang.String p1) { return null; }
}
