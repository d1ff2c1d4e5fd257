// Stand-in for the ad SDK's CacheSettings: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.event;

public class CacheSettings {
}
