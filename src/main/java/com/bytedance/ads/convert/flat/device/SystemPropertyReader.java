/*
 * Returns a system property value for a key. It first calls android.os.SystemProperties.get and,
 * if that throws, falls back to reflection. The fallback calls a one-argument String method,
 * looked up by a name from StringHelper, on a shared instance of a class also named by
 * StringHelper.
 */
package com.bytedance.ads.convert.flat.device;

import android.os.SystemProperties;

import java.lang.reflect.Method;

import app.download.core.StringHelper;

public class SystemPropertyReader {
    public volatile static Object instance = null;

    public final Object getInstance() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the second check inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (SystemPropertyReader.class) {
                if (instance == null) {
                    try {
                        Class<?> systemPropertiesClass = Class.forName(StringHelper.getString(""));
                        instance = systemPropertiesClass.newInstance();
                    } catch (Throwable e) {
                        // On failure the field stays null, so the next call tries to create the
                        // instance again.
                        e.printStackTrace();
                    }
                }
            }
        }

        return instance;
    }

    /**
     * Reads a system property, falling back to reflection when the direct call fails.
     */
    public String getProperty(String key) {
        try {
            return SystemProperties.get(key);
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                // If creation failed this is null, and getClass then throws, which the last catch
                // turns into an empty string.
                Object instance = getInstance();

                Class<?> systemPropertiesClass = instance.getClass();
                Method method = systemPropertiesClass.getMethod(StringHelper.getString(""), String.class);

                return (String) method.invoke(instance, key);
            } catch (IllegalArgumentException iae) {
                // An IllegalArgumentException from invoke is passed to the caller, while every
                // other failure in the fallback yields "".
                throw iae;
            } catch (Throwable t) {
                return "";
            }
        }
    }
}
