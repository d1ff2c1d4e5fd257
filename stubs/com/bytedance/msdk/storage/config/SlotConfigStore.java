// Stand-in for the mediation SDK's slot config store: pending until the slot list arrives; then each slot's parsed config,
// found by slot id and sort type.
package com.bytedance.msdk.storage.config;

import com.bytedance.msdk.core.adinfo.AdSlotConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SlotConfigStore {
    private static final SlotConfigStore INSTANCE = new SlotConfigStore();
    private volatile List<AdSlotConfig> configs;

    public static SlotConfigStore getInstance() {
        return INSTANCE;
    }

    public void update(JSONArray slots) {
        List<AdSlotConfig> parsed = new ArrayList<>();
        if (slots != null) {
            for (int i = 0; i < slots.length(); i++) {
                JSONObject item = slots.optJSONObject(i);
                AdSlotConfig config = item == null ? null : AdSlotConfig.parseConfig(item, false);
                if (config != null) {
                    parsed.add(config);
                }
            }
        }
        configs = parsed;
    }

    public boolean isPending() {
        return configs == null;
    }

    public AdSlotConfig getSlotConfig(String slotId, int sortType, int take) {
        List<AdSlotConfig> current = configs;
        if (current == null || slotId == null) {
            return null;
        }
        for (AdSlotConfig config : current) {
            if (slotId.equals(config.getSlotId())) {
                return config;
            }
        }
        return null;
    }
}
