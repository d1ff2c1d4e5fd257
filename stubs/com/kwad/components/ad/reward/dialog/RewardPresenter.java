// Stand-in for the ad SDK's presenter of the reward page's script-rendered dialog: the dialog's reward events go to the reward state
package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.event.RewardEvent;
import com.kwad.components.ad.reward.status.RewardEventManager;
import com.kwad.components.core.webview.tachikoma.dialog.TKDialogPresenter;

public final class RewardPresenter extends TKDialogPresenter {
    private final RewardPresenterContext rewardContext;

    public RewardPresenter(RewardPresenterContext rewardContext) {
        this.rewardContext = rewardContext;
    }

    public RewardPresenterContext getRewardContext() {
        return rewardContext;
    }

    public void handleRewardEvent(RewardEvent event) {
        if (rewardContext != null) {
            RewardEventManager.getInstance().dispatchStatus(rewardContext.mAdTemplate, event);
        }
    }
}
