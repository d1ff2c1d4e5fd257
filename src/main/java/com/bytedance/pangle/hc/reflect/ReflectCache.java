/*
 * Caches constructors, fields and methods under string keys built from the class name, member name
 * and parameter type names, and resolves misses through ReflectHelper. Each lookup reads its map
 * under that map's lock and makes a hit accessible. On a miss it resolves outside the lock and
 * stores only non-null results, so a member that cannot be found is looked up again on every call.
 * Failures are logged and become a null return rather than an exception, and the static
 * initializer writes null into a ReflectHelper static field once per class load.
 */
package com.bytedance.pangle.hc.reflect;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FieldUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class ReflectCache {

    /**
     * These plain HashMaps are shared by all threads, and every get and put synchronizes on the
     * map itself; keep that rule when adding any access.
     */
    public static Map<String, Field> fieldCache = new HashMap<>();
    public static Map<String, Method> methodCache = new HashMap<>();

    public static Map<String, Constructor> constructorCache = new HashMap<>();

    public static Map<String, Class> classCache = new HashMap<>();

    static {
        try {
            // Reset a static field of ReflectHelper
            FieldUtils.writeField(ReflectHelper.class, StringHelper.getString(""), null);
            // The warning is logged only after the write succeeds; a failed write is reported and
            // class loading continues.
            ZeusLogger.w(StringHelper.getString(""), StringHelper.getString(""));
        } catch (Exception e) {
            ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
        }
    }

    public static Constructor getConstructor(Class<?> clazz, Class<?>... params) {
        // Constructors use a fixed name from StringHelper in place of a member name so their keys
        // share the methodKey format.
        String key = methodKey(clazz, StringHelper.getString(""), params);
        Constructor result;
        synchronized (constructorCache) {
            result = constructorCache.get(key);
        }
        // The lock is released between the get and the later put, so two threads that miss at once
        // may both call ReflectHelper, and the second put replaces the first.
        if (result != null) {
            if (!result.isAccessible()) {
                result.setAccessible(true);
            }
        } else {
            try {
                result = ReflectHelper.findConstructor(clazz, params);
                if (result != null) {
                    synchronized (constructorCache) {
                        constructorCache.put(key, result);
                    }
                }
            } catch (Throwable e) {
                // A lookup that throws is logged and returns null, and nothing is cached for it.
                ZeusLogger.w(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(String.format(StringHelper.getString(""), clazz.getName())).toString(), e);
                return null;
            }
        }
        return result;
    }

    public static Field getField(Class<?> clazz, String name) {
        // Same hit-and-miss flow as getConstructor, keyed by fieldKey, which has no parameter
        // part.
        String key = fieldKey(clazz, name);
        Field result;
        synchronized (fieldCache) {
            result = fieldCache.get(key);
        }
        if (result != null) {
            if (!result.isAccessible()) {
                result.setAccessible(true);
            }
        } else {
            try {
                result = ReflectHelper.findField(clazz, name);
                if (result != null) {
                    synchronized (fieldCache) {
                        fieldCache.put(key, result);
                    }
                }
            } catch (Throwable e) {
                ZeusLogger.w(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(String.format(StringHelper.getString(""), clazz.getName(), name)).toString(), e);
                return null;
            }
        }
        return result;
    }

    public static Method getMethod(Class<?> clazz, String name, Class<?>... params) {
        // Overloads get separate entries because parameter type names are part of the key.
        String key = methodKey(clazz, name, params);
        Method result;
        synchronized (methodCache) {
            result = methodCache.get(key);
        }
        if (result != null) {
            if (!result.isAccessible()) {
                result.setAccessible(true);
            }
        } else {
            try {
                result = ReflectHelper.findMethod(clazz, name, params);
                if (result != null) {
                    synchronized (methodCache) {
                        methodCache.put(key, result);
                    }
                }
            } catch (Throwable e) {
                ZeusLogger.w(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(String.format(StringHelper.getString(""), clazz.getName(), name)).toString(), e);
                return null;
            }
        }
        return result;
    }

    public static String fieldKey(Class<?> clazz, String name) {
        return clazz.getName() + StringHelper.getString("") + name;
    }

    /**
     * Builds the class name, a separator, the name, then either Void's class name when there are
     * no parameters or each parameter type name followed by the separator. For example,
     * getMethod(Foo.class, "run") keys as Foo's name + separator + "run" + "java.lang.Void".
     */
    public static String methodKey(Class<?> clazz, String name, Class<?>... params) {
        StringBuilder builder = new StringBuilder();
        builder.append(clazz.getName());
        builder.append(StringHelper.getString(""));
        builder.append(name);
        // Null and empty params are treated alike, so both calls share one cache entry.
        if (params == null || params.length <= 0) {
            builder.append(Void.class.getName());
        } else {
            for (Class<?> cl : params) {
                builder.append(cl.getName());
                builder.append(StringHelper.getString(""));
            }
        }
        return builder.toString();
    }
}
