// Stand-in for the ad SDK's AdRequester: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class AdRequester {
}
