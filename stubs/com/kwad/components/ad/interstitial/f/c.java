// Stand-in for the ad SDK's interstitial page state (obfuscated names): its ads, play settings, interaction listener and touch view
package com.kwad.components.ad.interstitial.f;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.mvp.PresenterContext;

public class c extends PresenterContext {
    public AdResultData mAdResultData = new AdResultData();
    public KsInterstitialAd.AdInteractionListener iz;
    public KsVideoPlayConfig E = new KsVideoPlayConfig();
    public com.kwad.sdk.widget.g dE;
    /** Whether the page's card was clicked. */
    public boolean jU;
    public int clickArea;
    public int clickSource;

    /** A click on the card (its area and source): the ad's action runs in the SDK, which isn't here, so the click is only recorded. */
    public void c(int area, int source) {
        clickArea = area;
        clickSource = source;
    }
}
