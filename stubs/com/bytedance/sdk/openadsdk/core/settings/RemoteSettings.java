// Stand-in for the ad SDK's server settings: nothing is fetched, so every setting keeps its plain default.
// Members that the SDK's own settings class (core.j.tc, v_2.hc()) holds delegate to it.
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public class RemoteSettings {
    public boolean isAudioFocusEnabled() {
        return false;
    }

    // The key and version of the action configuration the server names: none is fetched.
    public String getAppId() {
        return null;
    }

    public String getAppSecret() {
        return null;
    }

    // The scripts that pages get injected, by key, as json: none is fetched.
    public String getJsConfig() {
        return "";
    }

    // Whether the server limits which device fields are sent: no limits are fetched.
    public boolean isFieldControlEnabled() {
        return false;
    }

    public JSONObject getTimeWindowConfig() {
        return null;
    }

    public int getDailyLimit() {
        return 0;
    }

    public String getConfigValue() {
        return "";
    }

    public JSONObject getSettingsJson() {
        return null;
    }

    public boolean useConfiguredLevel() {
        return false;
    }

    public JSONObject getLevelRules() {
        return null;
    }

    public String getUrlPrefix() {
        return null;
    }

    public boolean isBroadcastEnabled() {
        return false;
    }

    public JSONObject getThreadPoolConfig() {
        return null;
    }

    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel getSetting(int type) {
        return null;
    }

    public com.bytedance.sdk.openadsdk.core.settings2.JsonHolder getJsonHolder() {
        return com.bytedance.sdk.openadsdk.core.v_2.hc().xp();
    }

    public boolean canPreload() {
        return false;
    }

    public boolean isAdCacheEnabled() {
        return false;
    }

    public boolean isAppListEnabled() {
        return false;
    }

    public boolean isAsyncLifecycle() {
        return false;
    }

    public boolean isCloseEnabled() {
        return false;
    }

    public boolean isCryptoEnabled() {
        return false;
    }

    public boolean isDarkModeEnabled() {
        return false;
    }

    public boolean isDensityAdaptEnabled() {
        return false;
    }

    public boolean isLiveAllowed() {
        return false;
    }

    public boolean isLogSwitch() {
        return false;
    }

    public boolean isRefEnabled() {
        return false;
    }

    /** How splash material of the ad type loads; no mode is set, so it loads as usual (4 would skip the image). */
    public int getSplashMode(int adType) {
        return 0;
    }

    public boolean isSplashCacheEnabled() {
        return false;
    }

    // No ad is loaded for a slot that a plug-in asks for.
    public Object load(com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo slot) {
        return null;
    }

    public boolean isReportEnabled() {
        return false;
    }

    public boolean isTimingReportEnabled() {
        return false;
    }

    public boolean isVideoPanelDisabled() {
        return false;
    }

    public boolean useAlternateKey() {
        return false;
    }

    public boolean isAdTypeEnabled(String id) {
        return false;
    }

    public boolean isCacheEnabled(String id) {
        return false;
    }

    public boolean isPreloadEnabled(String id) {
        return false;
    }

    public boolean isSlotRenderable(String id) {
        return false;
    }

    public boolean isExpireCheckEnabled(String id) {
        return false;
    }

    public boolean isExpressSlot(String id) {
        return false;
    }

    public boolean isSplashIdBlocked(String id) {
        return false;
    }

    public int getBufferTimeoutSeconds() {
        return 0;
    }

    public int getDailyShowLimit() {
        return 0;
    }

    public int getDownloadMode() {
        return 0;
    }

    public int getMinSplashTime() {
        return 0;
    }

    public int getNotificationMode() {
        return 0;
    }

    public int getTemplateCacheMaxCount() {
        return 0;
    }

    public String getChannel() {
        return "";
    }

    public String getHostConfig() {
        return "";
    }

    public String getUserId() {
        return "";
    }

    public String getWhitelistHostsConfig() {
        return "";
    }

    public int getBufferTimeoutMs(String slotId) {
        return 0;
    }

    // The live plug-in's load strategy: none is fetched.
    public AdStrategyConfig getStrategyConfig() {
        return null;
    }

    // The live stream player's configuration, as json: none is fetched.
    public JSONObject getLivePlayerConfig() {
        return null;
    }

    public long getCacheReadInterval(String codeId) {
        return 0;
    }

    public int getSlotLevel(int typeCode) {
        return 0;
    }

    public java.util.Set<String> getRequestSchemes() {
        return new java.util.HashSet<>();
    }

    public <T> T getValue(String key, T defaultValue) {
        return com.bytedance.sdk.openadsdk.core.v_2.hc().d(key, defaultValue);
    }

    /** Nothing is cached, so there is nothing to clear. */
    public void clearSplashCache() {
    }

    public String getSessionLimitConfig() {
        return "";
    }

    public int getInitFlags() {
        return 0;
    }

    public boolean isReportable() {
        return false;
    }

    public int getMaxCacheCount() {
        return 0;
    }

    public String getApiHost() {
        return "";
    }

    public int getMaxResourceSizeMb() {
        return 0;
    }

    public java.util.Set<String> getCacheableTypes() {
        return new java.util.HashSet<>();
    }

    public int getWifiOnlyMode() {
        return 0;
    }

    public int getPackMode() {
        return 0;
    }

    public int getMaxUploadSizeMb() {
        return 0;
    }

    public int getUploadRetryCount() {
        return 0;
    }

    public boolean isNotRecordMode() {
        return false;
    }

    public java.util.List<String> getWhiteListUrls() {
        return com.bytedance.sdk.openadsdk.core.v_2.hc().ed();
    }

    public int getReportLevel() {
        return 0;
    }

    public JSONObject getClickRulesJson() {
        return com.bytedance.sdk.openadsdk.core.v_2.hc().ra();
    }

    public com.bytedance.sdk.openadsdk.core.settings2.ResultInfo getShakeSetting() {
        return com.bytedance.sdk.openadsdk.core.v_2.hc().bq();
    }

    public int lookup(String slotId, int subType) {
        return 0;
    }

    /** No ad info is fetched or cached, so there is none to load for an ad. */
    public com.bytedance.sdk.openadsdk.core.settings2.AdInfo2 loadAdInfo(Object material, String cacheKey) {
        return null;
    }

    // No settings are fetched: no splash slot preloads and no slot asks for real-time requests.
    public boolean isSplashPreloadEnabled(int slotId) {
        return false;
    }

    public boolean isRealtimeRequest(String slotId) {
        return false;
    }

    public com.bytedance.sdk.openadsdk.core.webview.check.WebViewBlankChecker getBlankChecker() {
        return com.bytedance.sdk.openadsdk.core.v_2.hc().to();
    }

    // The reward check goes to the ad server, which is out of reach: it always ends in the callback's error.
    public void checkReward(JSONObject data, com.bytedance.sdk.openadsdk.core.AdRequester.RewardCheckCallback callback) {
        if (callback != null) {
            callback.onError(com.bytedance.sdk.openadsdk.core.AdRequester.ERROR_NO_SERVER, "");
        }
    }
}
