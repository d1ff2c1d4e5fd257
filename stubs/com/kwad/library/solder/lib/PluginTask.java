// Stand-in for the ad SDK's request listener: hands each step to the caller's listener, or to a default one when the caller gave none
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.core.PluginEvent;
import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;

public class PluginTask<P extends PluginInfo, R extends PluginEvent<P>> implements PluginListener<P, R> {
    private final PluginListener<P, R> listener;

    public PluginTask(PluginListener<P, R> provider, PluginListener<P, R> fallback) {
        this.listener = provider != null ? provider : fallback;
    }

    public void onStart(R event) {
        listener.onStart(event);
    }

    public void onCanceled(R event) {
        listener.onCanceled(event);
    }

    public void onSucceed(R event) {
        listener.onSucceed(event);
    }

    public void onPreLoad(R event) {
        listener.onPreLoad(event);
    }

    public void onPreInstall(R event) {
        listener.onPreInstall(event);
    }

    public void onPostInstall(R event) {
        listener.onPostInstall(event);
    }

    public void onLoaded(R event, P pluginInfo) {
        listener.onLoaded(event, pluginInfo);
    }

    public void onFailed(R event, PluginError error) {
        listener.onFailed(event, error);
    }
}
