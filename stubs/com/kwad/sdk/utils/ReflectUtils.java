// Stand-in for the ad SDK's reflection helper: finds classes, fields, methods and constructors by name; failures give null
package com.kwad.sdk.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Class<?> loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static Class<?> loadClass(String className, ClassLoader classLoader) {
        try {
            return Class.forName(className, false, classLoader);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static boolean classExists(String className) {
        return loadClass(className) != null;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null ? types[i].isPrimitive() : !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Method findMethod(Class<?> type, String name, Object[] args) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static Object invoke(Class<?> type, Object target, String name, Object[] args) {
        if (type == null) {
            return null;
        }
        try {
            Method method = findMethod(type, name, args);
            return method == null ? null : method.invoke(target, args);
        } catch (Throwable ignored) {
            return null;
        }
    }

    // A Class target calls the static method of that class.
    public static Object callMethod(Object target, String name, Object... args) {
        if (target instanceof Class) {
            return invoke((Class<?>) target, null, name, args);
        }
        return target == null ? null : invoke(target.getClass(), target, name, args);
    }

    public static Object invokeMethod(Object target, String name, Object... args) {
        return callMethod(target, name, args);
    }

    public static Object callStaticMethod(Class<?> type, String name, Object... args) {
        return invoke(type, null, name, args);
    }

    public static Object callStaticMethod(String className, String name, Object... args) {
        return invoke(loadClass(className), null, name, args);
    }

    public static Object construct(Class<?> type, Object... args) {
        if (type == null) {
            return null;
        }
        try {
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                if (accepts(constructor.getParameterTypes(), args)) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static Object constructByName(String className, Object... args) {
        return construct(loadClass(className), args);
    }

    public static Object newInstance(Class<?> type) {
        return construct(type);
    }

    public static Object readField(Object target, String name) {
        if (target == null) {
            return null;
        }
        try {
            Field field = findField(target.getClass(), name);
            return field == null ? null : field.get(target);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static Object getField(Object target, String name) {
        return readField(target, name);
    }

    // Reads the field from the named class (or the target's own class when the name is empty).
    public static Object getFieldValue(Object target, String className, String name) {
        Class<?> type = className == null || className.isEmpty() ? (target == null ? null : target.getClass()) : loadClass(className);
        if (type == null) {
            return null;
        }
        try {
            Field field = findField(type, name);
            return field == null ? null : field.get(target);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static void writeField(Object target, String name, Object value) {
        if (target == null) {
            return;
        }
        try {
            Field field = findField(target.getClass(), name);
            if (field != null) {
                field.set(target, value);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void setField(Object target, String name, Object value) {
        writeField(target, name, value);
    }

    public static Context getApplicationContext() {
        Object application = callStaticMethod("android.app.ActivityThread", "currentApplication");
        return application instanceof Context ? (Context) application : null;
    }
}
