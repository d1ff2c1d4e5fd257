// Stand-in for the ad mediation SDK's SlotCacheManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.config3;

public class SlotCacheManager {
}
