// Stand-in for the ad SDK's register of reward video listeners by ad: no reward video is shown here, so none is registered.
package com.kwad.components.ad.reward.callback;

import com.kwad.sdk.api.KsRewardVideoAd;

public final class RewardUtils {
    private RewardUtils() {
    }

    /** The interaction listener of the reward video of the given ad id; none. */
    public static KsRewardVideoAd.RewardAdInteractionListener getInteractionListener(String uniqueId) {
        return null;
    }
}
