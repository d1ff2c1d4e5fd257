// Stand-in for the ad SDK's TTFullScreenVideoAd: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd {
}
