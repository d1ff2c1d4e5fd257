// Stand-in for the plug-in framework's code loader: the host loads no plug-in code, so no path is added.
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.PluginClassLoader;

public class PluginLoader {
    public static boolean appendDexPath(PluginClassLoader classLoader, String path) {
        return false;
    }
}
