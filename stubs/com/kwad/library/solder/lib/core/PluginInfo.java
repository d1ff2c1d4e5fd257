// Stand-in for the ad SDK's loaded plugin: an id, its file, version and MD5, where it is installed and how it is loaded from a file
package com.kwad.library.solder.lib.core;

import android.content.Context;

import com.kwad.library.solder.lib.config.PluginLoadConfig;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.RemotePluginConfig;

import java.io.File;

public abstract class PluginInfo {
    protected String id;

    public PluginInfo(String id) {
        this.id = id;
    }

    public String filePath;
    public String fileMd5;
    public String version;
    public String installPath;
    public RemotePluginConfig remoteConfig;
    public PluginLoadConfig config;
    public File optDir;
    public File libDir;
    public final PluginConfig pathNames = new PluginConfig();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
        this.libDir = new File(new File(installPath).getParentFile(), pathNames.getLibDirName());
    }

    public PluginInfo applyConfig(RemotePluginConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
        return this;
    }

    public boolean isLoaded() {
        return installPath != null && new File(installPath).exists();
    }

    public abstract void load(Context hostContext, String path) throws PluginError.LoadError;
}
