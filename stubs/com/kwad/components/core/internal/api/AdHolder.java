// Stand-in for the ad SDK's loaded-ad interface: an ad object that holds the template it was made from.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

public interface AdHolder {
    AdTemplate getAdTemplate();
}
