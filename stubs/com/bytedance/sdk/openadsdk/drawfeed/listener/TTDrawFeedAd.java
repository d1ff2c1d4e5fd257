// Stand-in for the ad SDK's TTDrawFeedAd: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.drawfeed.listener;

public class TTDrawFeedAd {
}
