// Stand-in for the ad SDK's AdRequestUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class AdRequestUtils {
    public AdRequestUtils(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0) {}
    public AdRequestUtils() {}
    public java.lang.Object attachWebView(com.bytedance.sdk.component.widget.SSWebView p0) { return null; }
    public java.lang.Object getAdModel() { return null; }
    public java.lang.Object getSource() { return null; }
    public boolean isBlockOnError() { return false; }
    public void notifyEndCardShow(java.lang.String p0, boolean p1) {}
    public void onDestroy() {}
    public void onPause() {}
    public void onResume() {}
    public void onScroll(int p0) {}
    public void sendEvent(java.lang.String p0, org.json.JSONObject p1) {}
    public void setActive(boolean p0) {}
    public void setLoadSucceed(boolean p0) {}
    public void setPageStateCallback(com.bytedance.sdk.openadsdk.core.webbridge.PageStateCallback p0) {}
}
