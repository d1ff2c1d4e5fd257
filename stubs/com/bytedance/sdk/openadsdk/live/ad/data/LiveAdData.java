// Stand-in for the ad SDK's LiveAdData: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.live.ad.data;

public class LiveAdData {
}
