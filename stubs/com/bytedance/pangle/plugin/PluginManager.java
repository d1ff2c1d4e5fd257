// Stand-in for the ad SDK's PluginManager: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.plugin;

public class PluginManager {
    public static java.lang.Object getInstance() { return null; }
    public com.bytedance.pangle.plugin.Plugin getPlugin(java.lang.String p0) { return null; }
}
