// Stand-in for the ad SDK's dislike info of an ad (ad service, not rebuilt): no ad loads here, so there is none.
package com.bytedance.sdk.openadsdk.w.b.hc;

public class c {
}
