// Stand-in for the ad SDK's Plugin: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.plugin;

public class Plugin {
}
