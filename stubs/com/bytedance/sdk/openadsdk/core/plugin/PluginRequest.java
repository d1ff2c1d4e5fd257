// Stand-in for the ad SDK's PluginRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.plugin;

public class PluginRequest {
}
