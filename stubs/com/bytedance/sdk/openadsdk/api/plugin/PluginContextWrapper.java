// Stand-in for the ad SDK's PluginContextWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.plugin;

public class PluginContextWrapper {
    public PluginContextWrapper(android.content.Context p0) {}
    public PluginContextWrapper() {}
}
