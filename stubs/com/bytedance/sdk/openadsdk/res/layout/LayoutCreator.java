// Stand-in for the ad SDK's LayoutCreator: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.res.layout;

public interface LayoutCreator {
    default android.view.View createView(android.content.Context p0) { return null; }
}
