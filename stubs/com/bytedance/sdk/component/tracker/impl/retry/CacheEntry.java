// Stand-in for the ad SDK's CacheEntry: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tracker.impl.retry;

public class CacheEntry {
}
