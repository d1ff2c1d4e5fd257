// Stand-in for the ad SDK's TTFeedAd: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk;

public class TTFeedAd {
}
