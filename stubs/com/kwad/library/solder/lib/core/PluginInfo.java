// Stand-in for the ad SDK's loaded plugin: an id and how it is loaded from a file
package com.kwad.library.solder.lib.core;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;

public abstract class PluginInfo {
    protected final String id;

    public PluginInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public abstract void load(Context hostContext, String path) throws PluginError.LoadError;
}
