// Stand-in for the ad SDK's MediationCacheConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.media.cache;

public class MediationCacheConfig {
}
