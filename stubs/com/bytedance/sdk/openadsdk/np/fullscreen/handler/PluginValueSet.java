// Stand-in for the ad SDK's PluginValueSet: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.np.fullscreen.handler;

public class PluginValueSet {
}
