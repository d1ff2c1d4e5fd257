// Stand-in for the ad SDK's DownloadCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download.callback;

public class DownloadCallback {
    public void onDownloadActive(long p0, long p1, java.lang.String p2) {}
    public void onDownloadFailed(long p0, long p1, java.lang.String p2) {}
    public void onDownloadFinished(long p0, long p1, java.lang.String p2) {}
    public void onDownloadPaused(long p0, long p1, java.lang.String p2) {}
    public void onDownloadStart() {}
    public void onIdle() {}
    public void onInstalled(long p0, long p1, java.lang.String p2) {}
}
