// Stand-in for the ad SDK's show record: counts the shows of each ad by its id.
package com.bytedance.sdk.openadsdk.core.show;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShowRecorder {
    private static final Map<String, Integer> SHOWS = new ConcurrentHashMap<>();

    public static void record(AdModel ad) {
        if (ad != null && ad.getAdId() != null) {
            SHOWS.merge(ad.getAdId(), 1, Integer::sum);
        }
    }
}
