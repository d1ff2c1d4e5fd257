// Stand-in for the ad SDK's WidgetListener: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.node;

public class WidgetListener {
    public void onWidgetEvent(com.bytedance.adsdk.ugeno.view.BaseWidget p0) {}
}
