// Stand-in for the plug-in framework's host registry: the host registers no plug-in, so none is installed; it keeps the state listeners.
package com.bytedance.pangle;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PluginListenerRegistry {
    private static final PluginListenerRegistry INSTANCE = new PluginListenerRegistry();
    private final List<ZeusPluginStateListener> listeners = new CopyOnWriteArrayList<>();

    public static PluginListenerRegistry getInstance() {
        return INSTANCE;
    }

    /** The installed plug-ins' records by package name. */
    public Map<String, JSONObject> getInstalledPluginInfo() {
        return Collections.emptyMap();
    }

    public List<ZeusPluginStateListener> getListeners() {
        return listeners;
    }

    /** The host hands in no decode hook. */
    public ZeusPluginDecodeCallback getDecodeCallback() {
        return null;
    }

    /** The plug-ins' class-loader settings by package name: the host gives none. */
    public Map<String, JSONObject> getPluginConfigs() {
        return Collections.emptyMap();
    }
}
