// Stand-in for the plug-in framework's plug-in manager: the host installs no plug-ins, so none is installed and installs fail.
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.Zeus;

import java.io.File;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public boolean checkPluginInstalled(String packageName) {
        return false;
    }

    public boolean syncInstall(String packageName, File file) {
        return false;
    }

    public Plugin getPlugin(String packageName) {
        return Zeus.getPlugin(packageName);
    }
}
