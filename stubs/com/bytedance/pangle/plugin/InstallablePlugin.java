// Stand-in for the ad SDK's InstallablePlugin: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.plugin;

public class InstallablePlugin {
}
