// Stand-in for the ad mediation SDK's VideoEventListener: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.adapter.core.video;

public class VideoEventListener {
    public void onVideoClose() {}
    public void onVideoComplete() {}
    public void onVideoPause() {}
    public void onVideoSkip() {}
    public void onVideoStart() {}
}
