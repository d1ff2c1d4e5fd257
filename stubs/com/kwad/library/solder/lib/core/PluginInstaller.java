// Stand-in for the plug-in loader's installer interface: where plug-in files are installed and found
package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

public interface PluginInstaller {
    String getPluginPath(String pluginId, String version);

    boolean isInstalled(String pluginId, String version, String fileMD5);

    String installPlugin(PluginInfo pluginInfo) throws PluginError.InstallError;

    void deletePlugin(String pluginId, String version);

    String getFilePath(String fileName);

    void deleteFileByName(String fileName);

    File createCacheFile(String url, boolean attachExtension) throws IOException;

    void checkFreeSpace() throws IOException;
}
