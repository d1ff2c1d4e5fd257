// Stand-in for the ad SDK's CacheException: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.uo.webcache;

public class CacheException {
}
