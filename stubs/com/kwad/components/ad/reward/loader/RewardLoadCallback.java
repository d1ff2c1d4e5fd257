// Stand-in for the ad SDK's reward ad load callback: hears the ads loaded, the ads ready to show, or the error
package com.kwad.components.ad.reward.loader;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public interface RewardLoadCallback {
    void onRewardAdsLoaded(AdTemplate adTemplate, List<KsRewardVideoAd> rewardAds);

    void onRewardAdsReady(AdTemplate adTemplate, List<KsRewardVideoAd> rewardAds);

    void onError(int errorCode, String errorMessage);
}
