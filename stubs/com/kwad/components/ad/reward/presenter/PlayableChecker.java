// Stand-in for the ad SDK's playable ad check of the reward page: the skip waits while a playable ad is showing
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;

public final class PlayableChecker {
    private PlayableChecker() {
    }

    public static boolean shouldDelaySkip(RewardPresenterContext ctx) {
        return ctx.playableActive;
    }
}
