// Stand-in for the ad SDK's reward page manager: no playable ad page is shown here, so closing one has nothing to close
package com.kwad.components.ad.reward;

public final class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    public void onPlayableClose() {
    }
}
