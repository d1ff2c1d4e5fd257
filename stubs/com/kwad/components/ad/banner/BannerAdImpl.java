// Stand-in for the ad SDK's banner ad: the ad of a load result (its first template); drawing it is the SDK's view, which isn't here
package com.kwad.components.ad.banner;

import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class BannerAdImpl implements KsBannerAd {
    private final AdTemplate adTemplate;

    public BannerAdImpl(AdResultData resultData) {
        adTemplate = resultData.getAdTemplateList().isEmpty() ? new AdTemplate() : resultData.getAdTemplateList().get(0);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
