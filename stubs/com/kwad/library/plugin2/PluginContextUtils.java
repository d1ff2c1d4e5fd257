// Stand-in for the ad SDK's plugin context helper: no plugin is loaded here, so the host's objects pass through unchanged
package com.kwad.library.plugin2;

import android.content.Context;
import android.content.res.Resources;

public final class PluginContextUtils {
    private PluginContextUtils() {
    }

    public static Context wrapApplicationContext(Context context, String pluginId) {
        return context;
    }

    public static ClassLoader wrapClassLoader(ClassLoader classLoader, String pluginId) {
        return classLoader;
    }

    public static Resources wrapResources(Resources resources, String pluginId) {
        return resources;
    }

    public static Object wrapSystemService(Object service, String name, Context context) {
        return service;
    }

    public static Resources.Theme wrapTheme(Resources.Theme current, Resources.Theme previous, int themeResId, String pluginId) {
        if (current != null && themeResId != 0) {
            current.applyStyle(themeResId, true);
        }
        return current != null ? current : previous;
    }
}
