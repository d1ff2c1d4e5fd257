// Stand-in for the ad SDK's CacheStats: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class CacheStats {
}
