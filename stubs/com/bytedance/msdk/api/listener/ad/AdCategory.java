// Stand-in for the ad mediation SDK's AdCategory: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.listener.ad;

public class AdCategory {
    public void onAppInstalled(java.lang.String p0, java.lang.String p1) {}
    public void onDownloadComplete(long p0, java.lang.String p1, java.lang.String p2) {}
    public void onDownloadFail(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    public void onDownloadIdle() {}
    public void onDownloadPause(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    public void onDownloadProgress(long p0, long p1, int p2, int p3, java.lang.String p4, java.lang.String p5) {}
    public void onDownloadStart() {}
}
