// Stand-in for the ad SDK's video player of a feed ad (ad service, not rebuilt): no video plays here, so starting and pausing do nothing.
package com.bytedance.sdk.openadsdk.w.b.hc;

public class u {
    public void hc() {
    }

    public void d() {
    }
}
