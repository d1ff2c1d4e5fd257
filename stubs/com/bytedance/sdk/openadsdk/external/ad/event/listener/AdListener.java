// Stand-in for the ad SDK's AdListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.external.ad.event.listener;

public class AdListener {
    public void notifyState(boolean p0, int p1, android.os.Bundle p2) {}
    public void notifyStateDetail(boolean p0, int p1, java.lang.String p2, int p3, java.lang.String p4) {}
    public void onPause() {}
    public void onReplay() {}
    public void onResume() {}
    public void onSkip() {}
    public void onStart() {}
    public void onStop() {}
}
