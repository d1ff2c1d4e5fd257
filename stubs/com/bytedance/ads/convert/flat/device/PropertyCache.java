// Stand-in for the ad SDK's PropertyCache: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.device;

public class PropertyCache {
}
