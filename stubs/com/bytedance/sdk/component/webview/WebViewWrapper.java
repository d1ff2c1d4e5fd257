// Stand-in for the ad SDK's WebViewWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.webview;

public class WebViewWrapper {
    public void removeJavascriptInterface(java.lang.String p0) {}
    public void setAllowFileAccess(boolean p0) {}
    public void setAllowFileAccessFromFileURLs(boolean p0) {}
    public void setAllowUniversalAccessFromFileURLs(boolean p0) {}
    public void setBlockNetworkImage(boolean p0) {}
    public void setDisplayZoomControls(boolean p0) {}
    public void setDomStorageEnabled(boolean p0) {}
    public void setJavaScriptEnabled(boolean p0) {}
    public void setLayerType(int p0, java.lang.Object p1) {}
    public void setLoadWithOverviewMode(boolean p0) {}
    public void setMediaPlaybackRequiresUserGesture(boolean p0) {}
    public void setMixedContentMode(int p0) {}
    public void setSavePassword(boolean p0) {}
    public void setSupportZoom(boolean p0) {}
    public void setUseWideViewPort(boolean p0) {}
}
