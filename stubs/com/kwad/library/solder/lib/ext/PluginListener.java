// Stand-in for the ad SDK's listener of one plug-in request's steps
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.core.PluginEvent;
import com.kwad.library.solder.lib.core.PluginInfo;

public interface PluginListener<P extends PluginInfo, R extends PluginEvent<P>> {
    void onStart(R event);

    void onCanceled(R event);

    void onSucceed(R event);

    void onPreLoad(R event);

    void onPreInstall(R event);

    void onPostInstall(R event);

    void onLoaded(R event, P pluginInfo);

    void onFailed(R event, PluginError error);

    class Default<P extends PluginInfo, R extends PluginEvent<P>> implements PluginListener<P, R> {
        public void onStart(R event) {
        }

        public void onCanceled(R event) {
        }

        public void onSucceed(R event) {
        }

        public void onPreLoad(R event) {
        }

        public void onPreInstall(R event) {
        }

        public void onPostInstall(R event) {
        }

        public void onLoaded(R event, P pluginInfo) {
        }

        public void onFailed(R event, PluginError error) {
        }
    }
}
