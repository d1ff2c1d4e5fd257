// Stand-in for the ad SDK's reflective caller: calls the named method of the named class on the target, or gives null.
package com.bytedance.sdk.openadsdk.core.appenv;

import java.lang.reflect.Method;

public class ThreadRunner {
    public static Object invokeMethod(Object target, String className, String methodName, Object[] args) {
        try {
            Class<?> type = Class.forName(className);
            int count = args == null ? 0 : args.length;
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
