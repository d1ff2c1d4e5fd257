// Stand-in for the ad SDK's ExpressAd: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.wrapper.ad.express;

public class ExpressAd {
}
