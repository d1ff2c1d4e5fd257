// Stand-in for the ad SDK's reward video ad: the ad of a load result (its first template); showing it is the SDK's player, which isn't here
package com.kwad.components.ad.reward;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class KsRewardVideoAdControl implements KsRewardVideoAd {
    private final AdTemplate adTemplate;

    public KsRewardVideoAdControl(AdResultData resultData) {
        adTemplate = resultData.getProceedTemplateList().isEmpty() ? new AdTemplate() : resultData.getProceedTemplateList().get(0);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
