// Stand-in for the ad SDK's PluginListenerRegistry: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class PluginListenerRegistry {
    public static java.lang.Object getInstance() { return null; }
}
