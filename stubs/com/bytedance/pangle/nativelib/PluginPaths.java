// Stand-in for the ad SDK's PluginPaths: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.nativelib;

public class PluginPaths {
}
