// Stand-in for the ad SDK's BizWebView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.widget.web;

public class BizWebView {
    public void clearView() {}
    public void loadUrl(java.lang.String p0) {}
    public void onResume() {}
    public void pauseTimers() {}
    public void resumeTimers() {}
}
