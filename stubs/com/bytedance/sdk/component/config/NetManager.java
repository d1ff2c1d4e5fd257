// Stand-in for the ad SDK's network config registry: no SDK registers a config, so each config has no settings store,
// parameters or listener; each type's config reporter is made once, on first use.
package com.bytedance.sdk.component.config;

import android.content.Context;

import android.location.Address;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetManager {
    private static final NetManager INSTANCE = new NetManager();
    private final Config config = new Config();
    private final Map<Integer, ConfigReporter> reporters = new ConcurrentHashMap<>();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig(int type) {
        return config;
    }

    public synchronized ConfigReporter getReporter(int type, Context context) {
        ConfigReporter reporter = reporters.get(type);
        if (reporter == null) {
            reporter = new ConfigReporter(context, type);
            reporters.put(type, reporter);
        }
        return reporter;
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

        public ParamsProvider getParamsProvider() {
            return null;
        }

        public ConfigListener getConfigListener() {
            return null;
        }
    }

    public interface ParamsProvider {
        Address getAddress(Context context);

        int getAid();

        String getChannel();

        String getPlatform();

        int getVersionCode();

        String getDeviceId();

        String[] getConfigUrls();
    }

    public interface ConfigListener {
        void onConfigReceived(JSONObject data);

        void loadLocalConfig();

        void refreshConfig();
    }

    public interface SettingsStore {
        String getString(Context context, String key, String defaultValue);

        void saveAll(Context context, Map<String, Object> values);
    }
}
