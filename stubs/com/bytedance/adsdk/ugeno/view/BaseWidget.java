// Stand-in for the ad SDK's BaseWidget: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.view;

public class BaseWidget<T> {
    public java.lang.Object context;
    public java.lang.Object dataContext;
    public java.lang.String name;
    public java.lang.Object view;
    public java.lang.Object widgetId;
    public void applyAttribute(java.lang.String p0, java.lang.String p1) {}
    public android.view.View createView() { return null; }
    public boolean findChildByName(java.lang.String p0) { return false; }
    public com.bytedance.adsdk.ugeno.view.BaseWidget findWidget(java.lang.String p0) { return null; }
    public com.bytedance.adsdk.ugeno.view.BaseWidget matchesGroup(java.lang.String p0) { return null; }
    public com.bytedance.adsdk.ugeno.view.BaseWidget matchesName(java.lang.String p0) { return null; }
    public void render() {}
}
