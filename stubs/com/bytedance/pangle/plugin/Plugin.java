// Stand-in for the plug-in framework's plug-in record: its package name and the host's native libraries it shares.
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.PluginClassLoader;

import java.util.ArrayList;
import java.util.List;

public class Plugin {
    public final String mPkgName;
    public final List<String> mSharedHostSos = new ArrayList<>();

    public Plugin(String packageName) {
        this.mPkgName = packageName;
    }

    /** The installed version: -1 while no version is installed. */
    public int version = -1;

    public int getVersion() {
        return version;
    }

    /** The plug-in's class loader: none until the host loads the plug-in. */
    public PluginClassLoader mClassLoader;

    public boolean isInstalled() {
        return version >= 0;
    }
}
