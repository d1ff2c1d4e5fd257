/*
 * Instantiates a class by name through its no-argument constructor and returns it only if it
 * implements PluginModule. The reflective failures it catches are turned into unchecked
 * exceptions.
 */
package app.download.core;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class PluginLoader {
    public static final String TAG = StringHelper.getString("");
    public static final String NAME = StringHelper.getString("");
    public final Context context;

    public PluginLoader(Context context) {
        this.context = context;
    }

    public static PluginModule loadInstance(String className) {
        Class cls;
        try {
            cls = Class.forName(className);
            try {
                Object instance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                if (instance instanceof PluginModule) {
                    return (PluginModule) instance;
                }
                // A class that loads but does not implement PluginModule fails with a
                // RuntimeException that includes the instance's toString.
                throw new RuntimeException(StringHelper.getString("") + instance);
            } catch (InstantiationException e) {
                // throwLoadError always throws, so the return null lines that follow are never
                // reached; they only satisfy the compiler.
                throwLoadError(cls, e);
                return null;
            } catch (IllegalAccessException e2) {
                throwLoadError(cls, e2);
                return null;
            } catch (NoSuchMethodException e3) {
                throwLoadError(cls, e3);
                return null;
            } catch (InvocationTargetException e4) {
                throwLoadError(cls, e4);
                return null;
            }
        } catch (ClassNotFoundException e5) {
            // A missing class becomes an IllegalArgumentException, unlike construction errors,
            // which become a plain RuntimeException.
            throw new IllegalArgumentException(StringHelper.getString(""), e5);
        }
    }

    public static void throwLoadError(Class<?> cls, Exception exc) {
        throw new RuntimeException(StringHelper.getString("") + cls, exc);
    }
}
