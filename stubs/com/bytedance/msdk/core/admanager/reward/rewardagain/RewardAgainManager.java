// Stand-in for the mediation SDK's "reward again" registry: each slot's settings.
package com.bytedance.msdk.core.admanager.reward.rewardagain;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RewardAgainManager {
    private static final Map<String, RewardAgainConfig> configs = new ConcurrentHashMap<>();

    public static void putConfig(String slotId, RewardAgainConfig config) {
        if (slotId != null && config != null) {
            configs.put(slotId, config);
        }
    }

    public static void removeConfig(String slotId) {
        if (slotId != null) {
            configs.remove(slotId);
        }
    }

    public static RewardAgainConfig getConfig(String slotId) {
        return slotId == null ? null : configs.get(slotId);
    }
}
