// Stand-in for the ad SDK's RenderListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.list;

public class RenderListener {
    public com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> getComponent() { return null; }
    public void onError(int p0, java.lang.String p1) {}
    public void onRenderFail(int p0, java.lang.String p1) {}
    public void onRenderSuccess(com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> p0) {}
    public void onRendered(com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> p0) {}
}
