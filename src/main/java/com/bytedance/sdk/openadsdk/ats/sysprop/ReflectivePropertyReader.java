/*
 * Reads typed properties by reflectively calling methods of a class loaded by name at
 * construction. The constructor resolves the string getter eagerly and sets the availability flag.
 * The long, int and boolean getters are looked up on first use and cached in their fields once
 * found. Each getter goes through invokeMethod, which turns any reflection failure into null, and
 * the typed wrappers map that null to 0 or false.
 */
package com.bytedance.sdk.openadsdk.ats.sysprop;

import com.bytedance.sdk.component.property.PropertyProvider;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.lang.reflect.Method;

import app.download.core.StringHelper;

/**
 * 通过获取hidden类来获取属性值
 */
public class ReflectivePropertyReader implements PropertyProvider {
    public Class clazz;

    /**
     * True only when both the class and its string getter were resolved; the other getters may
     * still be missing.
     */
    public boolean available;

    public Method stringGetter;
    public Method intGetter;
    public Method booleanGetter;
    public Method longGetter;

    public ReflectivePropertyReader() {
        try {
            clazz = getClass().getClassLoader().loadClass(StringHelper.getString(""));
            stringGetter = clazz.getDeclaredMethod(StringHelper.getString(""), String.class);
            stringGetter.setAccessible(true);
            available = true;
        } catch (Exception e) {
            clazz = null;
            available = false;
        }
    }

    /**
     * Passes clazz as the receiver, so only static methods can succeed. A null method or any
     * invocation exception yields null, and the exception is logged.
     */
    private <T> T invokeMethod(Method method, String key) {
        if (method != null) {
            try {
                return (T) method.invoke(clazz, key);
            } catch (Exception e) {
                LogUtils.logWarn(StringHelper.getString(""),
                        StringHelper.getString(""), e);
            }
        }
        return null;
    }

    /**
     * If the constructor failed, clazz is null and the resulting exception is caught here too, so
     * the lookup yields null.
     */
    private Method findMethod(String methodName, Class<?>... parameterTypes) {
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
            // method not available on this platform
        }
        return null;
    }

    @Override
    @ATSMethod(3)
    public long getLong(String key) {
        // A failed lookup stores null again, so the lookup is retried on every call.
        if (longGetter == null) {
            longGetter = findMethod(StringHelper.getString(""), String.class, long.class);
        }
        Long result = invokeMethod(longGetter, key);
        if (result != null) {
            return result;
        } else {
            return 0;
        }
    }

    @Override
    @ATSMethod(4)
    public boolean getBoolean(String key) {
        if (booleanGetter == null) {
            booleanGetter = findMethod(StringHelper.getString(""), String.class, boolean.class);
        }
        Boolean result = invokeMethod(booleanGetter, key);
        if (result != null) {
            return result;
        } else {
            return false;
        }
    }

    @Override
    @ATSMethod(1)
    public String getString(String key) {
        // Returns null rather than a default when the class or getter could not be resolved.
        return invokeMethod(stringGetter, key);
    }

    @Override
    @ATSMethod(5)
    public void setString(String key, String value) {
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    @ATSMethod(2)
    public int getInt(String key) {
        if (intGetter == null) {
            intGetter = findMethod(StringHelper.getString(""), String.class, int.class);
        }
        Integer result = invokeMethod(intGetter, key);
        if (result != null) {
            return result;
        } else {
            return 0;
        }
    }
}
