// Stand-in for the ad SDK's tracking-URL reporter: keeps each batch of URLs it is handed; nothing is requested.
package com.bytedance.sdk.openadsdk.core.monitor;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdReporter {
    private static final List<Object> BATCHES = new CopyOnWriteArrayList<>();

    public static void reportUrls(String deviceId, List<String> urls, boolean replaceMacros, Map<String, String> extras, JSONObject event) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        BATCHES.add(Arrays.asList(deviceId, urls, replaceMacros, extras, event));
    }
}
