// Stand-in for the ad SDK's LayoutConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class LayoutConfig {
    public void onItemAttached(com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> p0) {}
    public void onItemDetached(com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> p0) {}
}
