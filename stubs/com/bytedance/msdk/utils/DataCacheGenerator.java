// Stand-in for the ad SDK's DataCacheGenerator: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.utils;

public class DataCacheGenerator {
}
