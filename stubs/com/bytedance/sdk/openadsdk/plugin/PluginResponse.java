// Stand-in for the ad SDK's PluginResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.plugin;

public class PluginResponse {
}
