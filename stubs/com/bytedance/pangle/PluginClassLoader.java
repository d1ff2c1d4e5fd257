// Stand-in for the ad SDK's PluginClassLoader: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class PluginClassLoader {
    public PluginClassLoader(java.lang.String p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {}
    public PluginClassLoader() {}
}
