// Stand-in for the ad SDK's ad load manager: hands each request to the SDK's cache and network load strategies and keeps the ads loaded
package com.kwad.components.ad;

import com.kwad.components.core.cache.CacheStrategyManager;
import com.kwad.components.core.request.model.AdRequestModel;

import java.util.ArrayList;
import java.util.List;

public final class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();
    private final List<Object> loadedAds = new ArrayList<>();

    private KsAdLoadManager() {
    }

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdRequestModel requestModel) {
        CacheStrategyManager.getInstance().dispatchRequest(requestModel);
    }

    public synchronized void addLoadedAds(List<?> ads) {
        loadedAds.addAll(ads);
    }
}
