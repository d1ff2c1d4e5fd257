// Stand-in for the ad SDK's PluginEventReporter: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.plugin;

public class PluginEventReporter {
}
