// Stand-in for the mediation SDK's ad-network config store under this name: the network configs of
// com.bytedance.msdk.config3.ProviderConfig, pending while it holds none.
package com.bytedance.msdk.storage.config;

import com.bytedance.msdk.config3.ProviderConfig;
import com.bytedance.msdk.core.adinfo.AdBidInfo;

import org.json.JSONObject;

public class AdnConfigStore {
    private static final AdnConfigStore INSTANCE = new AdnConfigStore();

    public static AdnConfigStore getInstance() {
        return INSTANCE;
    }

    public void update(JSONObject config) {
        ProviderConfig.getInstance().save(config);
    }

    public boolean isPending() {
        return ProviderConfig.getInstance().isEmpty();
    }

    public boolean hasAdn(String name) {
        return ProviderConfig.getInstance().isProviderActive(name);
    }

    public AdBidInfo getAdnInfo(String name) {
        return ProviderConfig.getInstance().getProvider(name);
    }
}
