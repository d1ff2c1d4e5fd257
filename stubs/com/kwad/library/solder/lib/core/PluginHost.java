// Stand-in for the ad SDK's plug-in manager interface: the loader, downloader, installer, settings and callback one request runs through
package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginConfig;

public interface PluginHost {
    PluginConfig getConfig();

    PluginLoaderService getLoader();

    PluginDownloader getDownloader();

    PluginInstaller getInstaller();

    PluginCallback getCallback();
}
