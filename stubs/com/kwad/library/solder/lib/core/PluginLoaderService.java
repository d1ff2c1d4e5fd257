// Stand-in for the ad SDK's plug-in loader interface: loads the plug-in of a request and keeps the loaded ones
package com.kwad.library.solder.lib.core;

public interface PluginLoaderService {
    PluginInfo getLoadedPlugin(String id);

    void loadPlugin(PluginEvent task);
}
