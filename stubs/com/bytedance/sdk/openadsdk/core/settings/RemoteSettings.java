// Stand-in for the ad SDK's server settings: nothing is fetched, so every setting keeps its plain default.
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public class RemoteSettings {
    public boolean isAudioFocusEnabled() {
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
}
