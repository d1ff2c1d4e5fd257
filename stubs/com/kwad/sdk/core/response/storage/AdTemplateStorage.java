// Stand-in for the ad SDK's lookup of an ad's script-card template: the ad model here holds no template id for the card, so it is empty
package com.kwad.sdk.core.response.storage;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateStorage {
    private AdTemplateStorage() {
    }

    public static String getTemplateId(AdTemplate adTemplate) {
        return "";
    }
}
