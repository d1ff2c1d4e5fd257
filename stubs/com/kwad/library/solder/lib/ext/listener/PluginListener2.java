// Stand-in for the ad SDK's listener of an apk plug-in's load steps: requested, started, downloaded, prepared, installed, finished or failed
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.core.PluginEvent;
import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;

@SuppressWarnings("rawtypes")
public abstract class PluginListener2 {
    public void onRequested(PluginEvent event) {
    }

    public void onStarted(PluginEvent event) {
    }

    public void onDownloaded(PluginEvent event) {
    }

    public void onPrepared(PluginEvent event) {
    }

    public void onInstalled(PluginEvent event, PluginInfo pluginInfo) {
    }

    public void onFinished(PluginEvent event) {
    }

    public void onFailed(PluginEvent event, PluginError error) {
    }
}
