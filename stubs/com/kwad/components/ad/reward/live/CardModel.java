// Stand-in for the ad SDK's card model: the ad template that a card shows
package com.kwad.components.ad.reward.live;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class CardModel {
    private final AdTemplate adTemplate;

    private CardModel(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public static CardModel create(AdTemplate adTemplate) {
        return new CardModel(adTemplate);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
