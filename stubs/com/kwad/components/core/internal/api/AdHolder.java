// Stand-in for the ad SDK's loaded-ad interface: an ad object that holds the template it was made from.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

public interface AdHolder {
    AdTemplate getAdTemplate();

    /** Whether the ad may be followed by a push ad. */
    boolean supportPushAd();

    void registerListener(AdLifecycleListener listener);

    void unregisterListener(AdLifecycleListener listener);
}
