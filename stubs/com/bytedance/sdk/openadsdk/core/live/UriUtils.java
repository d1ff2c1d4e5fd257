// Stand-in for the ad SDK's UriUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.live;

public class UriUtils {
}
