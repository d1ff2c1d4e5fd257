// Stand-in for the ad SDK's plug-in downloader interface: fetches the plug-in file of a request
package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public interface PluginDownloader {
    PluginDownloader setListener(Listener listener);

    boolean update(PluginEvent event);

    interface Listener {
        void onPluginDownloaded(PluginEvent source, File tempFile) throws PluginError.UpdateError;
    }
}
