// Stand-in for the ad SDK's listener that the app sets on an ad (ad service, not rebuilt): the ad keeps it and hands it to the network's ad.
package com.bytedance.sdk.openadsdk.w.b.d;

public class hc {
}
