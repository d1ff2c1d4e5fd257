// Stand-in for the ad SDK's style checks of an ad: no ad here asks for a delayed close button
package com.kwad.sdk.core.response.storage;

import com.kwad.sdk.core.response.model.AdInfo;

public final class AdStyleHelper {
    private AdStyleHelper() {
    }

    public static boolean hasCloseDelay(AdInfo adInfo) {
        return false;
    }
}
