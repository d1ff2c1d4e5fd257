// Stand-in for the ad SDK's live stream end data of the reward page: like and viewer counts and how long the stream ran
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public static class AdLivePushEndInfo {
        public String mDisplayLikeUserCount;
        public String mDisplayWatchingUserCount;
        public long mLiveDuration;
    }
}
