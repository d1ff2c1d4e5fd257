// Stand-in for the ad mediation SDK's SlotCacheManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class SlotCacheManager {
}
