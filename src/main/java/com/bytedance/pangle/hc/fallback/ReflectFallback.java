/*
 * Resolves constructors, fields and methods of a class by calling, through reflection, methods of
 * Class that the static initializer looked up once, and falls back to ReflectCache whenever that
 * route is missing, throws or yields null. The four Method fields are shared static state, set
 * only by the initializer. If one lookup there fails, it and every later lookup stay null, and the
 * matching finder goes straight to ReflectCache. Fields and methods found on the direct route are
 * made accessible before they are returned.
 */
package com.bytedance.pangle.hc.fallback;

import com.bytedance.pangle.hc.reflect.ReflectCache;
import com.bytedance.pangle.log.ZeusLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.download.core.StringHelper;

public class ReflectFallback {

    /**
     * Each holds a method of Class matched by a StringHelper name and its parameter types (String;
     * String plus Class[]; Class[]; String), or null when its lookup failed.
     */
    public static Method declaredFieldGetter;
    public static Method declaredMethodGetter;
    public static Method declaredConstructorGetter;
    public static Method declaredMethodNameGetter;

    static {
        try {
            declaredFieldGetter = Class.class.getDeclaredMethod(StringHelper.getString(""), String.class);
            declaredMethodGetter = Class.class.getDeclaredMethod(StringHelper.getString(""), String.class, Class[].class);
            declaredConstructorGetter = Class.class.getDeclaredMethod(StringHelper.getString(""), Class[].class);
            declaredMethodNameGetter = Class.class.getDeclaredMethod(StringHelper.getString(""), String.class);
        } catch (Throwable e) {
            ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
        }

    }

    /**
     * Returns null only when both the direct call and ReflectCache produce nothing.
     */
    public static Constructor findConstructor(Class<?> cls, Class<?>... params) {
        Constructor result = null;
        if (declaredConstructorGetter != null) {
            try {
                // The cast to Object passes params as the single Class[] argument instead of
                // letting invoke spread it as its own varargs.
                result = (Constructor) declaredConstructorGetter.invoke(cls, (Object) params);
            } catch (Throwable e) {
                // A failure is only logged, with the class name and parameter count (0 for null
                // params), so the lookup can continue in ReflectCache.
                ZeusLogger.w(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(String.format(StringHelper.getString(""), cls.getName(), params != null ? params.length : 0)).toString(), e);
            }
        }

        // Reached when the getter is missing, threw, or returned null.
        if (result == null) {
            result = ReflectCache.getConstructor(cls, params);
        }
        return result;
    }

    public static Field findField(Class<?> cls, String name) {
        Field result = null;
        if (declaredFieldGetter != null) {
            try {
                result = (Field) declaredFieldGetter.invoke(cls, name);
                if (result != null) {
                    // Accessibility is set here so callers can use non-public fields directly;
                    // ReflectCache does the same on its cache hits.
                    result.setAccessible(true);
                }
            } catch (Throwable e) {
                ZeusLogger.w(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(String.format(StringHelper.getString(""), cls.getName(), name)).toString(), e);
            }
        }

        if (result == null) {
            result = ReflectCache.getField(cls, name);
        }
        return result;
    }

    public static Method findMethod(Class<?> cls, String name, Class<?>... params) {
        Method result = null;
        if (declaredMethodGetter != null) {
            try {
                // Here params is one element of invoke's argument array, which matches the
                // (String, Class[]) signature.
                result = (Method) declaredMethodGetter.invoke(cls, name, params);
                if (result != null) {
                    result.setAccessible(true);
                }
            } catch (Throwable e) {
                ZeusLogger.w(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(String.format(StringHelper.getString(""), cls.getName(), name)).toString(), e);
            }
        }

        if (result == null) {
            result = ReflectCache.getMethod(cls, name, params);
        }
        return result;
    }
}
