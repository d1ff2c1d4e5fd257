// Stand-in for the ad SDK's VideoController: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.video.controller2;

public class VideoController {
    public java.lang.Object activity;
    public java.lang.Object adData;
    public java.lang.Object layout;
    public java.lang.Object playableHelper;
    public java.lang.Object playbackTracker;
    public long getCurrentPosition() { return 0; }
    public java.util.Map<java.lang.String, java.lang.Object> getExtraParams() { return null; }
    public int getStage() { return 0; }
    public boolean isEndCardEnabled() { return false; }
    public boolean isFinished() { return false; }
    public boolean isPlayable() { return false; }
    public void onComplete() {}
    public void onPause() {}
    public void onPlayStart() {}
    public void onProgress(long p0, long p1) {}
    public void onResumePlay() {}
    public void onStopWaiting() {}
    public boolean tryShowEndCard() { return false; }
}
