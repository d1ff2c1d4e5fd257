// Stand-in for the ad SDK's LoadedAd: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.model.ad.result;

public class LoadedAd {
}
