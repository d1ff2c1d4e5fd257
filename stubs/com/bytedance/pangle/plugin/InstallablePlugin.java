// Stand-in for the plug-in framework's plug-in that can be installed from files: it holds the info of its installed files.
package com.bytedance.pangle.plugin;

public class InstallablePlugin extends Plugin {
    public PluginInfo pluginInfo;

    public InstallablePlugin(String packageName) {
        super(packageName);
    }

    public void setPluginInfo(PluginInfo pluginInfo) {
        this.pluginInfo = pluginInfo;
    }
}
