// Stand-in for the ad SDK's ReflectUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class ReflectUtils {
    public static java.lang.reflect.Method getMethod(java.lang.String p0, java.lang.String p1) { return null; }
    public static java.lang.reflect.Method getMethod(java.lang.String p0, java.lang.String p1, java.lang.Class<android.content.Context> p2, java.lang.Class<java.lang.String> p3) { return null; }
}
