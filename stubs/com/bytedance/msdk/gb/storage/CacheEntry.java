// Stand-in for the ad SDK's CacheEntry: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.gb.storage;

public class CacheEntry {
}
