// Stand-in for the ad SDK's PluginStateCallback: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class PluginStateCallback {
}
