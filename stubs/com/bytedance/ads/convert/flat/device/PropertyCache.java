// Stand-in for the ad SDK's PropertyCache: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.device;

public class PropertyCache {
    public static java.util.Map<java.lang.String, java.lang.Object> cache;
    public static java.lang.Object flag;
}
