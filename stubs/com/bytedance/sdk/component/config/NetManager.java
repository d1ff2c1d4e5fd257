// Stand-in for the ad SDK's network config registry: no SDK registers a config, so each config has no settings store.
package com.bytedance.sdk.component.config;

import android.content.Context;

import java.util.Map;

public class NetManager {
    private static final NetManager INSTANCE = new NetManager();
    private final Config config = new Config();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig(int type) {
        return config;
    }

    public static class Config {
        public SettingsStore getSettingsStore() {
            return null;
        }

        public String getPrefsName() {
            return "";
        }

        public boolean isExperimentEnabled() {
            return false;
        }

        public void markUpdated() {
        }
    }

    public interface SettingsStore {
        String getString(Context context, String key, String defaultValue);

        void saveAll(Context context, Map<String, Object> values);
    }
}
