// Stand-in for the ad SDK's loaded plugin: an id, its file, version and MD5, and how it is loaded from a file
package com.kwad.library.solder.lib.core;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;

public abstract class PluginInfo {
    protected final String id;

    public PluginInfo(String id) {
        this.id = id;
    }

    public String filePath;
    public String fileMd5;
    public String version;

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVersion() {
        return version;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public abstract void load(Context hostContext, String path) throws PluginError.LoadError;
}
