// Stand-in for the ad SDK's apk plug-in launcher: runs the plug-in's request through the plug-in manager and tells the listener each step
package com.kwad.library.solder.launcher;

import android.content.Context;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.ext.listener.PluginListener2;
import com.kwad.library.solder.lib.state.PluginState;

public final class SolderLauncher {
    private SolderLauncher() {
    }

    public static void launch(Context context, PluginConfig config, final PluginListener2 listener) {
        SolderManager manager = SolderManager.getInstance();
        boolean upgrade = manager.getPluginInfo(context, config.packageName) != null;
        PluginState state = new PluginState(config, upgrade);
        listener.onRequested(state);
        manager.execute(context, state, new PluginListener.Default<PluginLoader, PluginState>() {
            @Override
            public void onStart(PluginState event) {
                listener.onStarted(event);
            }

            @Override
            public void onPreInstall(PluginState event) {
                listener.onDownloaded(event);
            }

            @Override
            public void onPostInstall(PluginState event) {
                listener.onPrepared(event);
            }

            @Override
            public void onLoaded(PluginState event, PluginLoader pluginInfo) {
                listener.onInstalled(event, pluginInfo);
            }

            @Override
            public void onSucceed(PluginState event) {
                listener.onFinished(event);
            }

            @Override
            public void onFailed(PluginState event, PluginError error) {
                listener.onFailed(event, error);
            }
        });
    }

    public static void deletePlugin(Context context, String packageName) {
        SolderManager.getInstance().deletePlugin(context, packageName);
    }
}
