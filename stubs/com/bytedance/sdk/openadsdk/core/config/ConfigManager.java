// Stand-in for the ad SDK's config switches: nothing is reported or logged.
package com.bytedance.sdk.openadsdk.core.config;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isReportEnabled() {
        return false;
    }

    public boolean isLogEnabled() {
        return false;
    }
}
