// Stand-in for the ad SDK's SecondaryLimiter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.limit;

public class SecondaryLimiter {
}
