// Stand-in for the ad SDK's host of the reward dialog's card: the reward page, the close delay and the context the card's script may use
package com.kwad.components.ad.reward.dialog;

import android.content.Context;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.webview.tachikoma.TachikomaBridge2;

public final class RewardTemplateHost extends TachikomaBridge2 {
    public final RewardPresenterContext rewardContext;
    public final long delayTime;
    public final Context context;

    public RewardTemplateHost(RewardPresenterContext rewardContext, long delayTime, Context context) {
        this.rewardContext = rewardContext;
        this.delayTime = delayTime;
        this.context = context;
    }
}
