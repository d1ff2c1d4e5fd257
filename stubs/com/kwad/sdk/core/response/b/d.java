// Stand-in for the ad SDK's app card settings of an ad (obfuscated names): the ad model here holds no tags and no touch-to-convert mark
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public final class d {
    private d() {
    }

    /** Whether a long press on the card converts like a click. */
    public static boolean ea(AdTemplate adTemplate) {
        return false;
    }

    /** The app's tags. */
    public static List<String> ec(AdTemplate adTemplate) {
        return new ArrayList<>();
    }
}
