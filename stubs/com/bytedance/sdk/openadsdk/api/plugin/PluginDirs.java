// Stand-in for the ad SDK's PluginDirs: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.plugin;

public class PluginDirs {
}
