// Stand-in for the conversion SDK's settings store: keeps the local settings; no settings were fetched, so the valid info is an empty payload.
package com.bytedance.ads.convert.flat.event;

public class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();
    public volatile ConfigSet config;

    public void updateConfig(ConfigSet config) {
        this.config = config;
    }

    public EventPayload findValidInfo() {
        return new EventPayload("");
    }
}
