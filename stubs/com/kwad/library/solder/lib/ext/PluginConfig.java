// Stand-in for the plug-in loader's settings: the folder and file names of installed plug-ins
package com.kwad.library.solder.lib.ext;

public class PluginConfig {
    public String pluginDirName = "plugins";
    public String installFileName = "plugin.apk";
    public String fileSuffix = ".apk";
    public boolean forceReinstall;

    public String getPluginDirName() {
        return pluginDirName;
    }

    public String getInstallFileName() {
        return installFileName;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public boolean isForceReinstall() {
        return forceReinstall;
    }
}
