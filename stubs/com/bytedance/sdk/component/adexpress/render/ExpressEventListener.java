// Stand-in for the ad SDK's ExpressEventListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.render;

public class ExpressEventListener {
    public void onAdEvent(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.DownloadModel p2) {}
    public void onAdEvent(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.DownloadModel p2, int p3) {}
}
