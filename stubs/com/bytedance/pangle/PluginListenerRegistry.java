// Stand-in for the plug-in framework's host registry: the host registers no plug-in, so none is installed.
package com.bytedance.pangle;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

public class PluginListenerRegistry {
    private static final PluginListenerRegistry INSTANCE = new PluginListenerRegistry();

    public static PluginListenerRegistry getInstance() {
        return INSTANCE;
    }

    /** The installed plug-ins' records by package name. */
    public Map<String, JSONObject> getInstalledPluginInfo() {
        return Collections.emptyMap();
    }
}
