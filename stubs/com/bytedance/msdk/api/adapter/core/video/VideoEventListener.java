// Stand-in for the mediation SDK's listener of an ad's video.
package com.bytedance.msdk.api.adapter.core.video;

public interface VideoEventListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoSkip();

    void onVideoClose();

    void onVideoComplete();

    void onVideoReady();

    void onProgress(long current, long duration);

    void onError(com.bytedance.msdk.api.AdError2 error);
}
