// Stand-in for the mediation SDK's server settings: the SDK never fetches them, so ads, stats and daily stats are off, no cache is valid and there are no mediation params.
package com.bytedance.msdk.core;

import org.json.JSONObject;

public class AdSettings {
    public boolean isCacheValid(long now) {
        return false;
    }

    public boolean isAdEnabled() {
        return false;
    }

    public boolean isStatsEnabled() {
        return false;
    }

    public JSONObject getMediationParams() {
        return null;
    }

    public boolean isDailyStatsEnabled() {
        return false;
    }

    public Integer getMaxGapDays() {
        return null;
    }

    // How long the report queue waits before it is flushed again: a minute, as no server setting is fetched.
    public long getReportInterval() {
        return 60_000L;
    }

    // No server settings are fetched, so there is no weight config.
    public com.bytedance.msdk.core.settings.WeightConfig getWeightConfig() {
        return null;
    }

    // No server settings: no debug toasts; a slot's config is the SDK config's one.
    public boolean isToastEnabled() {
        return false;
    }

    public com.bytedance.msdk.core.adinfo.AdSlotConfig getSlotConfig(String slotId, int slotType, int take) {
        return AdManager.getConfig().getSlotConfig(slotId, slotType, take);
    }

    public boolean isSlotConfigured(String slotId, int slotType) {
        return getSlotConfig(slotId, slotType, 101) != null;
    }
    // No server settings: no bid info for any network, no extra config, and requests keep their encoding.
    public com.bytedance.msdk.core.adinfo.AdBidInfo getBidInfo(String adnName) {
        return null;
    }

    public com.bytedance.msdk.core.adinfo.AdBidInfo getCustomBidInfo(String adnName) {
        return null;
    }

    public String getExtraConfig() {
        return null;
    }

    public boolean isEncryptionDisabled() {
        return false;
    }
}
