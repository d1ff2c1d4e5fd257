// Stand-in for the ad SDK's lookup of an ad's dialog card template: the ad model here holds no template id for the dialog, so it is empty
package com.kwad.sdk.core.response.storage;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateInfoHelper {
    private AdTemplateInfoHelper() {
    }

    public static String getDialogTemplateId(AdTemplate adTemplate) {
        return "";
    }
}
