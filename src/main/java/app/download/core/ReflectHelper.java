/*
 * At class initialization, loads a class by a stored name and creates an instance with its
 * no-argument constructor. It keeps one of that class's Context-taking methods in static fields.
 */
package app.download.core;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class ReflectHelper {
    public static final String TAG = StringHelper.getString("");
    public static Method method;
    public static Class<?> clazz;
    public static Object instance;

    static {
        method = null;
        try {
            clazz = Class.forName(StringHelper.getString(""));
            instance = clazz.newInstance();
            // Lookups fail fast when the expected methods are missing
            clazz.getMethod(StringHelper.getString(""), Context.class);
            method = clazz.getMethod(StringHelper.getString(""), Context.class);
            clazz.getMethod(StringHelper.getString(""), Context.class);
            clazz.getMethod(StringHelper.getString(""), Context.class);
        } catch (Exception e) {
            // On failure, method stays null, and clazz or instance may be null too, so readers
            // must check before use.
            Log.e(StringHelper.getString(""), StringHelper.getString(""), e);
        }
    }
}
