// Stand-in for the ad SDK's reward state updater: hands the page's reward state to the reward event manager
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.event.RewardEvent;
import com.kwad.components.ad.reward.status.RewardEventManager;

public final class RewardStateManager {
    private RewardStateManager() {
    }

    public static void updateState(RewardPresenterContext ctx) {
        RewardEventManager.getInstance().updateStatus(ctx.mAdTemplate,
                ctx.isRewardGranted() ? RewardEvent.STATUS_REWARDED : RewardEvent.STATUS_NONE);
    }
}
