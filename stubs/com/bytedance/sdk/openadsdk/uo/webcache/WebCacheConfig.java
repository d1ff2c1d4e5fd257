// Stand-in for the ad SDK's WebCacheConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.uo.webcache;

public class WebCacheConfig {
}
