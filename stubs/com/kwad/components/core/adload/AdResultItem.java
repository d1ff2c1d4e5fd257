// Stand-in for the ad SDK's loaded ad: its template and the kind of load it came from (AdLoadType).
package com.kwad.components.core.adload;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdResultItem {
    public final AdTemplate adTemplate;
    public final int loadType;

    public AdResultItem(AdTemplate adTemplate, int loadType) {
        this.adTemplate = adTemplate;
        this.loadType = loadType;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
