// Stand-in for the ad SDK's feed ad model that a feed load hands over (ad service, not rebuilt): a feed ad; no ad is ever loaded.
package com.bytedance.sdk.openadsdk.w.b.hc;

public class tt extends tc {
}
