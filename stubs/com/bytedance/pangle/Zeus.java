// Stand-in for the plug-in framework's entry point: the host application and the plug-ins it has registered.
package com.bytedance.pangle;

import android.app.Application;

import com.bytedance.pangle.plugin.Plugin;

import java.util.HashMap;
import java.util.Map;

public class Zeus {
    private static Application appApplication;
    private static final Map<String, Plugin> plugins = new HashMap<>();

    public static Application getAppApplication() {
        return appApplication;
    }

    public static synchronized Plugin getPlugin(String packageName) {
        Plugin plugin = plugins.get(packageName);
        if (plugin == null) {
            plugin = new Plugin(packageName);
            plugins.put(packageName, plugin);
        }
        return plugin;
    }

    public static void registerPluginStateListener(ZeusPluginStateListener listener) {
        PluginListenerRegistry.getInstance().getListeners().add(listener);
    }

    public static boolean hasInit() {
        return appApplication != null;
    }

    /** The host loads no plug-in code. */
    public static boolean loadPlugin(String packageName) {
        return false;
    }
}
