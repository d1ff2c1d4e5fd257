// Stand-in for the ad SDK's app config: no config is fetched here, so its callers get the defaults
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.EmptyConfigItem;
import com.kwad.sdk.core.response.model.SdkConfigData;

public final class AppConfigManager {
    private static final SdkConfigData CONFIG = new SdkConfigData();

    private AppConfigManager() {
    }

    public static SdkConfigData getConfig() {
        return CONFIG;
    }

    public static int getOpenNsDuration() {
        return 0;
    }

    public static EmptyConfigItem.StackCheckData getConfigValue(EmptyConfigItem item) {
        return item.getValue();
    }
}
