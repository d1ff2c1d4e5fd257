// Stand-in for the ad SDK's TTAdLoadType: how a request is meant, a load to show now or a preload.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN,
    PRELOAD,
    LOAD
}
