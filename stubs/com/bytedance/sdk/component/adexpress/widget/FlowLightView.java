// Stand-in for the ad SDK's FlowLightView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.widget;

public class FlowLightView {
    public FlowLightView(android.content.Context p0) {}
    public FlowLightView() {}
    public void setId(int p0) {}
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams p0) {}
}
