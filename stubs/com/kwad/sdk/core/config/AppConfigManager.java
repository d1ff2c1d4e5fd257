// Stand-in for the ad SDK's app config: no config is fetched here, so its callers get the defaults
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.EmptyConfigItem;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.function.JsonFieldExtractor;

public final class AppConfigManager {
    private static final SdkConfigData CONFIG = new SdkConfigData();
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    private AppConfigManager() {
    }

    public static SdkConfigData getConfig() {
        return CONFIG;
    }

    /** Seconds to wait before checking that a mini-program jump left the app; 0 turns the check off. */
    public static int getSmallAppJumpCheckDelay() {
        return 0;
    }

    public static int getOpenNsDuration() {
        return 0;
    }

    public static EmptyConfigItem.StackCheckData getConfigValue(EmptyConfigItem item) {
        return item.getValue();
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    // No app config is fetched here, so the default is returned.
    public <T> T getAppConfigData(T defaultValue, JsonFieldExtractor extractor) {
        return defaultValue;
    }

    /** Hours between two shows of a limited item; no config is fetched here, so 0. */
    public static int getPeriod() {
        return 0;
    }

    /** Shows a day of a limited item; no config is fetched here, so 0. */
    public static int getMaxCount() {
        return 0;
    }

    /** Whether the cached device id check is off; no config is fetched here, so it is on. */
    public static boolean isEgidCheckDisabled() {
        return false;
    }

    public static boolean isEnabled(com.kwad.sdk.core.config.item.BooleanConfigItem item) {
        return item != null && item.getValue();
    }

    /** Whether a page's delayed actions are on; no config is fetched here, so they are off. */
    public static boolean isDelayedActionEnabled() {
        return false;
    }

    /** Whether cached ads already shown are left out; no config is fetched here, so they are not. */
    public static boolean isCacheFilterEnabled() {
        return false;
    }

    /** KB of a video to preload (negative: the whole file); no config is fetched here, so none is preloaded. */
    public static int getPreloadSizeLimit() {
        return 0;
    }

    /** Kind of video cache to use; no config is fetched here, so the default one. */
    public static int getVideoCacheType() {
        return 0;
    }

    /** How much of an ad video to cache before the ad is shown; no config is fetched here, so the default config. */
    public static AdVideoPreCacheConfig getDefaultVideoPreCacheConfig() {
        return new AdVideoPreCacheConfig();
    }

    public static AdVideoPreCacheConfig getVideoPreCacheConfig() {
        return getDefaultVideoPreCacheConfig();
    }

    /** Whether ads are delivered when caching their video fails; no config is fetched here, so they are not. */
    public static boolean isCacheFailFallbackEnabled() {
        return false;
    }

    /** Ads to ask for in one load; no config is fetched here, so one. */
    public static int getAdLoadNum() {
        return 1;
    }

    /** Checks the banner settings of the config; no config is fetched here, so there is none to check. */
    public static void checkBannerConfig() {
    }

    public static boolean getBoolean(com.kwad.sdk.core.config.item.BooleanConfigItem item) {
        return isEnabled(item);
    }

    public static Boolean getBooleanValue(com.kwad.sdk.core.config.item.BooleanConfigItem item) {
        return isEnabled(item);
    }

    public static int getInt(com.kwad.sdk.core.config.item.IntConfigItem item) {
        return item == null ? 0 : item.getValue();
    }

    /** Url of the script-card engine's native library for 64-bit ARM; no config is fetched here, so none (callers use their own). */
    public static String getTkArm64SoUrl() {
        return "";
    }

    /** Url of the script-card engine's native library for 32-bit ARM; no config is fetched here, so none (callers use their own). */
    public static String getTkSoUrl() {
        return "";
    }

    /** The number shown in an app card's button; no config is fetched here, so 0. */
    public static int getApkInfoButtonNumber() {
        return 0;
    }
}
