// Stand-in for the ad SDK's PluginUpdateManager: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.he.plugin;

public class PluginUpdateManager {
}
