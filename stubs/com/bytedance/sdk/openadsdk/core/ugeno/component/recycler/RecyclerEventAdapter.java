// Stand-in for the ad SDK's RecyclerEventAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class RecyclerEventAdapter {
    public java.lang.Object view;
    public void onItemBind(int p0, android.view.View p1) {}
    public void onRangeChanged(int p0, int p1) {}
    public void onRefresh() {}
    public void onScrollStateChanged(com.bytedance.sdk.component.widget.recycler.RecyclerView p0, int p1) {}
}
