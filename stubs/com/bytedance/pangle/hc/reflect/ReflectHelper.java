// Stand-in for the ad SDK's ReflectHelper: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.hc.reflect;

public class ReflectHelper {
    public static java.lang.reflect.Constructor findConstructor(java.lang.Object p0, java.lang.Class[] p1) { return null; }
    public static java.lang.reflect.Field findField(java.lang.Object p0, java.lang.String p1) { return null; }
    public static java.lang.reflect.Method findMethod(java.lang.Object p0, java.lang.String p1, java.lang.Class[] p2) { return null; }
}
