// Stand-in for the ad SDK's live plug-in load strategy from the server settings: whether it is on, its extra
// parameters, how long its start waits and whether it waits for a trigger.
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public class AdStrategyConfig {
    private final boolean enabled;
    private final JSONObject extraParams;
    private final long initDelayMillis;
    private final boolean needsTrigger;

    public AdStrategyConfig(boolean enabled, JSONObject extraParams, long initDelayMillis, boolean needsTrigger) {
        this.enabled = enabled;
        this.extraParams = extraParams;
        this.initDelayMillis = initDelayMillis;
        this.needsTrigger = needsTrigger;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public JSONObject getExtraParams() {
        return extraParams;
    }

    public long getInitDelayMillis() {
        return initDelayMillis;
    }

    public boolean needsTrigger() {
        return needsTrigger;
    }
}
