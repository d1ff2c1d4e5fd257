// Stand-in for the ad SDK's TTNativeExpressAd: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
}
