// Stand-in for the mediation SDK's ad-network config store: pending until a config arrives; then each network's
// settings by name.
package com.bytedance.msdk.storage.config;

import com.bytedance.msdk.core.adinfo.AdBidInfo;

import org.json.JSONObject;

public class AdnConfigStore {
    private static final AdnConfigStore INSTANCE = new AdnConfigStore();
    private volatile JSONObject config;

    public static AdnConfigStore getInstance() {
        return INSTANCE;
    }

    public void update(JSONObject config) {
        this.config = config;
    }

    public boolean isPending() {
        return config == null;
    }

    public boolean hasAdn(String name) {
        JSONObject current = config;
        return current != null && name != null && current.has(name);
    }

    public AdBidInfo getAdnInfo(String name) {
        JSONObject current = config;
        if (current == null || name == null) {
            return null;
        }
        JSONObject item = current.optJSONObject(name);
        return item == null ? null : AdBidInfo.parse(name, item);
    }
}
