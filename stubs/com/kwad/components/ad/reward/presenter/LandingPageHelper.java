// Stand-in for the ad SDK's landing page of a reward video: there is no ad page here, so nothing is shown
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.core.log.Logger2;

public final class LandingPageHelper {
    private LandingPageHelper() {
    }

    public static void show(RewardPresenterContext context) {
        Logger2.d("LandingPageHelper", "no landing page to show");
    }
}
