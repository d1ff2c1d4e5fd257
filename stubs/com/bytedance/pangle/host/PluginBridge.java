// Stand-in for the ad SDK's PluginBridge: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.host;

public class PluginBridge {
}
