// Stand-in for the ad SDK's presenter of a script-rendered card on the reward page: the script engine isn't here, so nothing is rendered into the container
package com.kwad.components.ad.reward.presenter.tk;

import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.model.AdTemplate;

public abstract class TkBasePresenter extends BasePresenter {
    public RewardPresenterContext callerContext;
    public AdTemplate mAdTemplate;

    @Override
    public void onBind() {
        super.onBind();
        callerContext = rewardContext;
        mAdTemplate = callerContext.mAdTemplate;
    }

    public void onRenderFail(TKRenderFailReason reason) {
    }

    public abstract FrameLayout getTKContainer();

    public abstract String getTKReaderScene();

    public abstract String getTkTemplateId();
}
