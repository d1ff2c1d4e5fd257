// Stand-in for the ad SDK's LiveConfig, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.live.config;

import com.bytedance.sdk.openadsdk.core.CacheManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The live items of one ad request that were clicked, kept under the request's id.
 */
public class LiveConfig {
    public final Set<String> clickedKeys = new CopyOnWriteArraySet<>();

    public static synchronized void put(String requestId, String clickedKey) {
        if (requestId == null || clickedKey == null) {
            return;
        }
        LiveConfig config = CacheManager.get(requestId, LiveConfig.class);
        if (config == null) {
            config = new LiveConfig();
            CacheManager.put(requestId, config, LiveConfig.class);
        }
        config.clickedKeys.add(clickedKey);
    }
}
