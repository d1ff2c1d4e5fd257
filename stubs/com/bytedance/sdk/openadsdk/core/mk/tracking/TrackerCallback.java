// Stand-in for the ad SDK's TrackerCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.tracking;

public class TrackerCallback {
    public void onDownloadActive(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    public void onDownloadFailed(java.lang.String p0, java.lang.String p1) {}
    public void onDownloadFailed(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    public void onDownloadFinished(long p0, java.lang.String p1, java.lang.String p2) {}
    public void onDownloadPaused(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    public void onDownloadProgress(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    public void onDownloadStart() {}
    public void onIdle() {}
    public void onInstallFinished(long p0, java.lang.String p1, java.lang.String p2) {}
    public void onInstalled(java.lang.String p0, java.lang.String p1) {}
    public void onPageLoad(java.lang.String p0, java.lang.String p1) {}
    public void onPlayStart(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    public void onShow() {}
    public void onVideoPause(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    public void onVideoProgress(long p0, java.lang.String p1, java.lang.String p2) {}
    public void onVideoResume(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
}
