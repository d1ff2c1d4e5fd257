// Stand-in for the ad SDK's reward video page state that its handlers read and write; no reward video is shown here
package com.kwad.components.ad.reward;

import com.kwad.components.core.playable.PlayableController;
import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardPresenterContext {
    public AdTemplate mAdTemplate;
    public int fraudVerifyStatus;
    public int fraudVerifyCode;
    public PlayableController playableController;
}
