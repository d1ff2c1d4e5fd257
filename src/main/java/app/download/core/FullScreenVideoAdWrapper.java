/*
 * Task that, when run, shows a full-screen video ad on whichever activity ActivityTracker4 reports
 * as resumed; the ad may be null at construction.
 */
package app.download.core;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.jetbrains.annotations.Nullable;

public final class FullScreenVideoAdWrapper extends BaseTask2 {

    public final TTFullScreenVideoAd ad;

    public FullScreenVideoAdWrapper(@Nullable TTFullScreenVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + ActivityTracker4.getResumedActivity());
        TTFullScreenVideoAd videoAd = this.ad;
        // A null ad passes the constructor but fails here through KotlinChecks before any show
        // attempt.
        if (videoAd == null) {
            KotlinChecks.throwJavaNpe();
        }

        videoAd.showFullScreenVideoAd(ActivityTracker4.getResumedActivity());
    }
}
