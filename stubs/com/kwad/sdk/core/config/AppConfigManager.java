// Stand-in for the ad SDK's app config: no config is fetched here, so its callers get the defaults
package com.kwad.sdk.core.config;

public final class AppConfigManager {
    private AppConfigManager() {
    }
}
