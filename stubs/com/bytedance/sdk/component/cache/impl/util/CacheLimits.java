// Stand-in for the ad SDK's CacheLimits: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.impl.util;

public class CacheLimits {
}
