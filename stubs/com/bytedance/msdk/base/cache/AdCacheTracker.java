// Stand-in for the ad mediation SDK's AdCacheTracker: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.base.cache;

public class AdCacheTracker {
}
