// Stand-in for the ad SDK's ad template check (obfuscated name): whether the card shows the app's real name; the ad model here holds no such mark
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class e {
    private e() {
    }

    public static boolean O(AdTemplate adTemplate) {
        return false;
    }
}
