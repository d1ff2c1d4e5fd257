// Stand-in for the ad SDK's interstitial event reporter (obfuscated names): there is no ad server here, so each event is written to the log only
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 ee() {
        return INSTANCE;
    }

    public void a(AdTemplate adTemplate, long type, long action) {
        Logger2.d("InterstitialReport", type + " " + action);
    }
}
