// Stand-in for the mediation SDK's slot config store under this name: the slot configs of com.bytedance.msdk.config3.AdConfigManager,
// pending while it holds none.
package com.bytedance.msdk.storage.config;

import com.bytedance.msdk.config3.AdConfigManager;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;

import org.json.JSONArray;

public class SlotConfigStore {
    private static final SlotConfigStore INSTANCE = new SlotConfigStore();

    public static SlotConfigStore getInstance() {
        return INSTANCE;
    }

    public void update(JSONArray slots) {
        AdConfigManager.getInstance().updateConfigs(slots);
    }

    public boolean isPending() {
        return AdConfigManager.getInstance().isConfigEmpty();
    }

    public AdSlotConfig getSlotConfig(String slotId, int sortType, int scenes) {
        return AdConfigManager.getInstance().getConfig(slotId, sortType, scenes);
    }
}
