// Stand-in for the ad SDK's PluginRecords: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util;

public class PluginRecords {
    public static java.lang.Object getInstance() { return null; }
}
