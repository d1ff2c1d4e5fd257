// Stand-in for the ad SDK's request of one apk plug-in: built from the plug-in's server settings and run by the plug-in manager
package com.kwad.library.solder.lib.state;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.core.PluginEvent;

public class PluginState extends PluginEvent<PluginLoader> {
    private final boolean upgrade;

    public PluginState(PluginConfig config, boolean upgrade) {
        id = config.packageName;
        version = config.version;
        fileMd5 = config.hash;
        downloadUrl = config.useFallback && config.fallbackUrl != null && config.fallbackUrl.length() > 0
                ? config.fallbackUrl : config.downloadUrl;
        clearBeforeUpdate = config.forceUpdate;
        remoteConfig = config;
        this.upgrade = upgrade;
    }

    @Override
    public PluginLoader createPluginInfo(String path) {
        PluginLoader loader = new PluginLoader(getId());
        loader.filePath = path;
        return loader;
    }

    /** Whether an older version of the plug-in was installed before this request. */
    public boolean isUpgrade() {
        return upgrade;
    }

    public SolderManager getSolderManager() {
        return SolderManager.getInstance();
    }
}
