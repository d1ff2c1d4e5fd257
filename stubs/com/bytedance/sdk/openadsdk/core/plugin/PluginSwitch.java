// Stand-in for the ad SDK's PluginSwitch: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.plugin;

public class PluginSwitch {
}
