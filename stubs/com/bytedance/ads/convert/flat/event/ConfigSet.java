// Stand-in for the ad SDK's ConfigSet: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.event;

public class ConfigSet {
    public ConfigSet(boolean p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, int p4) {}
    public ConfigSet() {}
}
