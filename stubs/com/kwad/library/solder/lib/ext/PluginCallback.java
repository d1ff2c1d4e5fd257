// Stand-in for the ad SDK's plug-in manager callback: hands each step of a request on to the request's own listener
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.core.PluginEvent;
import com.kwad.library.solder.lib.core.PluginInfo;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PluginCallback {
    public void onStart(PluginEvent event) {
        PluginListener listener = event.getListener();
        if (listener != null) listener.onStart(event);
    }

    public void onCanceled(PluginEvent event) {
        PluginListener listener = event.getListener();
        if (listener != null) listener.onCanceled(event);
    }

    public void onSucceed(PluginEvent event) {
        PluginListener listener = event.getListener();
        if (listener != null) listener.onSucceed(event);
    }

    public void onPreLoad(PluginEvent event) {
        PluginListener listener = event.getListener();
        if (listener != null) listener.onPreLoad(event);
    }

    public void onPreInstall(PluginEvent event) {
        PluginListener listener = event.getListener();
        if (listener != null) listener.onPreInstall(event);
    }

    public void onPostInstall(PluginEvent event) {
        PluginListener listener = event.getListener();
        if (listener != null) listener.onPostInstall(event);
    }

    public void onLoaded(PluginEvent event, PluginInfo pluginInfo) {
        PluginListener listener = event.getListener();
        if (listener != null) listener.onLoaded(event, pluginInfo);
    }

    public void onFailed(PluginEvent event, PluginError error) {
        PluginListener listener = event.getListener();
        if (listener != null) listener.onFailed(event, error);
    }
}
