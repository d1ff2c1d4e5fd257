// Stand-in for the ad SDK's config service: the values that its callers read
package com.kwad.sdk.service.api;

import org.json.JSONObject;

import java.util.List;
import java.util.function.Function;

public interface ConfigService {
    int getAdInstallMode();

    boolean isAdInstallEnabled();

    String getConfigString();

    String getRetryConfigJson();

    boolean isSampleConfigEnabled();

    boolean isThresholdConfigEnabled();

    List<String> getPackageNames();

    <T> T getAppConfigData(T defaultValue, Function<JSONObject, T> extractor);

    int getIpDirectTimeout();

    boolean isIpDirectEnabled();

    boolean isIpDirectFallbackEnabled();

    default boolean isProxyEnabled() {
        return false;
    }
}
