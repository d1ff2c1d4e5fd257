// Stand-in for the ad SDK's DiskLruCache: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.disk;

public class DiskLruCache {
}
