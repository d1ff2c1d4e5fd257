// Stand-in for the ad SDK's playable ad manager: keeps when each shown ad registered; it preloads no chained ad.
package com.bytedance.sdk.openadsdk.core.playable;

import com.bytedance.sdk.openadsdk.core.adload.AdResultListener;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlayableManager {
    private static final PlayableManager INSTANCE = new PlayableManager();
    private final Map<AdModel, Long> registered = new ConcurrentHashMap<>();

    public static PlayableManager getInstance() {
        return INSTANCE;
    }

    public void register(AdModel adModel) {
        if (adModel != null) {
            registered.put(adModel, System.currentTimeMillis());
        }
    }

    public void unregister(AdModel adModel) {
        if (adModel != null) {
            registered.remove(adModel);
        }
    }

    public long getElapsedTime(AdModel adModel) {
        Long time = adModel == null ? null : registered.get(adModel);
        return time == null ? 0 : time;
    }

    public boolean tryHandle(AdModel adModel, AdResultListener listener) {
        return false;
    }
}
