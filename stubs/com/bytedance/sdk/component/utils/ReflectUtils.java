// Stand-in for the ad SDK's reflection helper: a method of a class, both found by name, or null when either is missing.
package com.bytedance.sdk.component.utils;

import java.lang.reflect.Method;

public class ReflectUtils {
    public static Method getMethod(String className, String methodName, Class<?>... parameterTypes) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
