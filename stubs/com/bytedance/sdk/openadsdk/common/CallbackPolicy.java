// Stand-in for the ad SDK's CallbackPolicy: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.common;

public class CallbackPolicy {
}
