// Stand-in for the ad SDK's PluginUpdateManager: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.he.plugin;

public class PluginUpdateManager {
    public static java.lang.String getAlternateKey() { return null; }
    public static java.lang.Object getInstance() { return null; }
}
