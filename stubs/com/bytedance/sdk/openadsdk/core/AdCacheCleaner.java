// Stand-in for the ad SDK's log service holder: no log service is bundled, so it hands out no logger.
package com.bytedance.sdk.openadsdk.core;

import app.download.core.ALogger;

public class AdCacheCleaner {
    private static final AdCacheCleaner INSTANCE = new AdCacheCleaner();

    public static AdCacheCleaner getInstance() {
        return INSTANCE;
    }

    // The log service's state: none runs.
    public static int getState() {
        return 0;
    }

    public ALogger getLogger() {
        return null;
    }
}
