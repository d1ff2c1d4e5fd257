/*
 * Holds SDK configuration in one shared instance that keeps each value in a volatile field and
 * loads it on first use. Values come from a private SharedPreferences file or, when SdkConfig
 * reports local mode, from ProviderStore under the same store name. A getter treats a sentinel as
 * "not loaded yet" and reads storage once, with a fallback default: -1 for most numbers, null for
 * strings, and zero or less for maxCount. Writes go through the nested Editor, which updates the
 * cached field at once, queues changed values in a map and saves them only when commit() runs.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.component.storage.shared.provider.ProviderStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class ConfigStore {

    /**
     * A null value means not loaded, and getDeviceInfo then fills it. reset() stores "" here,
     * which counts as loaded, so later reads return "" without touching storage.
     */
    public volatile String deviceInfo;
    /**
     * No lazy getter reads this field. It starts as null and changes only through
     * Editor.setAppName.
     */
    public String appName;
    public volatile String userInfo;
    /**
     * Each numeric field uses -1 as "not loaded". The check and the load are separate steps, so
     * two threads can each do the load.
     */
    public volatile int listLimit = -1;
    public volatile long timeoutMillis = -1;
    public volatile float ratio = -1;
    public volatile int cacheDays = -1;
    /**
     * This field has no lazy getter in this class. It stays -1 until Editor.setPollInterval
     * assigns it.
     */
    public volatile int pollInterval = -1;
    public volatile int retryCount = -1;
    public volatile int sdkType = -1;
    /**
     * This field starts at 0, not -1, because getMaxCount reloads whenever the value is zero or
     * less.
     */
    public volatile int maxCount = 0;
    public volatile int enabled = -1;
    public volatile int errorCode = -1;
    public volatile int mode = -1;
    /**
     * This is evaluated when the singleton is constructed, so the context SdkContext returns at
     * that moment opens the file. It uses the same name as the ProviderStore calls.
     */
    public volatile SharedPreferences prefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), prefsName(), Context.MODE_PRIVATE);
    /**
     * The JVM initializes a nested static class on first access, so the instance is built lazily
     * when getInstance() is first called.
     */
    public static class Holder {
        public static ConfigStore instance = new ConfigStore();

        public static ConfigStore getInstance() {
            return instance;
        }
    }

    public static ConfigStore getInstance() {
        return Holder.getInstance();
    }


    /**
     * Loads once from storage with "" as the default. A missing key still ends the lazy load,
     * because "" is not null.
     */
    public String getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = getString(StringHelper.getString(""), "");
        }
        return deviceInfo;
    }

    /**
     * Editor.commit() uses this to pick the ProviderStore namespace. It returns the same name as
     * prefsName().
     */
    public static String currentPrefsName() {
        return prefsName();
    }

    /**
     * Both backends use this one name, so switching local mode keeps keys in the same named store.
     */
    public static String prefsName() {
        return StringHelper.getString("");
    }

    /**
     * Example: listLimit is -1 and the key is missing, so getInt returns 50. That 50 is cached,
     * and later calls skip storage.
     */
    public int getListLimit() {
        if (listLimit == -1) {
            listLimit = getInt(StringHelper.getString(""), 50);
        }
        return listLimit;
    }

    /**
     * The fallback here is -1f, which equals the sentinel. A missing key therefore leaves ratio at
     * -1, and each call reads storage again until a value is stored.
     */
    public float getRatio() {
        if (ratio == -1) {
            ratio = getFloat(StringHelper.getString(""), -1f);
        }
        return ratio;
    }

    /**
     * Clears only the SharedPreferences file, asynchronously through apply(). Cached fields keep
     * their values, and ProviderStore is not touched.
     */
    public void clear() {
        try {
            SharedPreferences.Editor edit = prefs.edit();
            edit.clear();
            edit.apply();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Local mode is checked on every call, so a mode change takes effect at the next read. Any
     * Throwable returns the default, for example a ClassCastException when the key holds another
     * type.
     */
    public float getFloat(final String key, float defaultValue) {
        try {
            if (SdkConfig.getInstance().loadLocalMode()) {
                return ProviderStore.getFloat(prefsName(), key, defaultValue);
            }
            return prefs.getFloat(key, defaultValue);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    /**
     * Uses the same backend choice and fallback rules as getFloat.
     */
    public int getInt(final String key, int defaultValue) {
        try {
            if (SdkConfig.getInstance().loadLocalMode()) {
                return ProviderStore.getInt(prefsName(), key, defaultValue);
            }
            return prefs.getInt(key, defaultValue);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    /**
     * Uses the same backend choice and fallback rules as getFloat.
     */
    public long getLong(final String key, long defaultValue) {
        try {
            if (SdkConfig.getInstance().loadLocalMode()) {
                return ProviderStore.getLong(prefsName(), key, defaultValue);
            }
            return prefs.getLong(key, defaultValue);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    /**
     * Writes at once instead of queuing in an Editor. It leaves the cached fields unchanged. The
     * SharedPreferences path uses asynchronous apply(), and failures are ignored.
     */
    public void putString(final String key, final String value) {
        try {
            if (SdkConfig.getInstance().loadLocalMode()) {
                ProviderStore.putString(prefsName(), key, value);
            } else {
                final SharedPreferences.Editor edit = prefs.edit();
                edit.putString(key, value);
                edit.apply();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * ProviderStore's getBooleanOrDefault stands in for getBoolean. The fallback rules match the
     * other typed getters.
     */
    public boolean getBoolean(final String key, boolean defaultValue) {
        try {
            if (SdkConfig.getInstance().loadLocalMode()) {
                return ProviderStore.getBooleanOrDefault(prefsName(), key, defaultValue);
            }
            return prefs.getBoolean(key, defaultValue);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    /**
     * Defaults to 0 when the key is missing. That default is cached, since 0 is not the sentinel.
     */
    public int getMode() {
        if (mode == -1) {
            mode = getInt(StringHelper.getString(""), 0);
        }
        return mode;
    }

    /**
     * The default is 1, so a missing key counts as enabled. Any stored value other than 1, such as
     * 0 or 2, returns false.
     */
    public boolean isEnabled() {
        if (enabled == -1) {
            enabled = getInt(StringHelper.getString(""), 1);
        }
        return enabled == 1;
    }

    /**
     * Sets both cached strings to "" rather than null, so their getters return "" without
     * reloading. Each of the two putString calls is a separate asynchronous write.
     */
    public void reset() {
        deviceInfo = "";
        userInfo = "";
        putString(StringHelper.getString(""), "");
        putString(StringHelper.getString(""), "");
    }

    /**
     * Falls back to 10000, which is cached unless a stored value of -1 brings back the sentinel.
     */
    public long getTimeoutMillis() {
        if (timeoutMillis == -1) {
            timeoutMillis = getLong(StringHelper.getString(""), 10000);
        }
        return timeoutMillis;
    }

    public String getString(final String key, String defaultValue) {
        try {
            if (SdkConfig.getInstance().loadLocalMode()) {
                return ProviderStore.getString(prefsName(), key, defaultValue);
            }
            return prefs.getString(key, defaultValue);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    /**
     * Example: a stored 0 or negative value is returned but keeps the field at zero or less, so
     * the next call reads storage again. A missing key gives 100.
     */
    public int getMaxCount() {
        if (maxCount <= 0) {
            maxCount = getInt(StringHelper.getString(""), 100);
        }
        return maxCount;
    }

    /**
     * A missing key gives 14, which is cached.
     */
    public int getCacheDays() {
        if (cacheDays == -1) {
            cacheDays = getInt(StringHelper.getString(""), 14);
        }
        return cacheDays;
    }

    /**
     * A missing key gives 1, which is cached.
     */
    public int getRetryCount() {
        if (retryCount == -1) {
            retryCount = getInt(StringHelper.getString(""), 1);
        }
        return retryCount;
    }

    /**
     * Nothing caches this value, so every call reads storage. Editor.setFlag only queues a write
     * and does not change any field read here.
     */
    public boolean isFlagEnabled() {
        return getBoolean(StringHelper.getString(""), false);
    }

    /**
     * A missing key gives 40001, which is cached.
     */
    public int getErrorCode() {
        if (errorCode == -1) {
            errorCode = getInt(StringHelper.getString(""), 40001);
        }
        return errorCode;
    }

    /**
     * A missing key gives "", which is not null and so counts as loaded.
     */
    public String getUserInfo() {
        if (userInfo == null) {
            userInfo = getString(StringHelper.getString(""), "");
        }
        return userInfo;
    }

    /**
     * A missing key gives 0, which is cached.
     */
    public int getSdkType() {
        if (sdkType == -1) {
            sdkType = getInt(StringHelper.getString(""), 0);
        }
        return sdkType;
    }

    /**
     * Each setter compares against the raw cached field through the static accessors, not the lazy
     * getters. A field never loaded is compared as -1 or null. The cache is updated before
     * commit(), so readers see the new value even if commit() never runs or fails.
     */
    public static class Editor {
        /**
         * Maps each storage key to a boxed value. Setting the same key twice overwrites it, so the
         * last call wins at commit.
         */
        public Map<String, Object> values;

        public Editor() {
            this.values = new HashMap<>();
        }

        /**
         * Example: with pollInterval cached as 30, setPollInterval(30) returns without queuing.
         * setPollInterval(60) caches 60 and queues an Integer.
         */
        public Editor setPollInterval(int interval) {
            if (getPollInterval(ConfigStore.getInstance()) == interval) {
                return this;
            }
            ConfigStore.setPollInterval(ConfigStore.getInstance(), interval);
            values.put(StringHelper.getString(""), interval);
            return this;
        }

        public Editor setCacheDays(int days) {
            if (getCacheDays(ConfigStore.getInstance()) == days) {
                return this;
            }
            ConfigStore.setCacheDays(ConfigStore.getInstance(), days);
            values.put(StringHelper.getString(""), days);
            return this;
        }

        /**
         * A null argument never matches, so it is always cached as null and queued as "". The
         * stored value and the field then differ.
         */
        public Editor setAppName(String appName) {
            // Avoid redundant operation.
            if (appName != null && appName.equals(ConfigStore.getInstance().appName)) {
                return this;
            }
            ConfigStore.getInstance().appName = appName;
            values.put(StringHelper.getString(""), appName == null ? "" : appName);
            return this;
        }

        public Editor setRetryCount(int retryCount) {
            if (getRetryCount(ConfigStore.getInstance()) == retryCount) {
                return this;
            }
            ConfigStore.setRetryCount(ConfigStore.getInstance(), retryCount);
            values.put(StringHelper.getString(""), retryCount);
            return this;
        }

        /**
         * A null json does nothing. A missing key in the JSON reads as 0 and is then compared with
         * the cached mode like any other value.
         */
        public Editor setModeFromJson(JSONObject json) {
            if (json == null) {
                return this;
            }
            int mode = json.optInt(StringHelper.getString(""), 0);
            if (getMode(ConfigStore.getInstance()) == mode) {
                return this;
            }
            ConfigStore.setMode(ConfigStore.getInstance(), mode);
            values.put(StringHelper.getString(""), mode);
            return this;
        }

        /**
         * Compares floats exactly, so only an identical bit value skips the write. The value is
         * queued as a Float.
         */
        public Editor setRatio(float ratio) {
            if (getRatio(ConfigStore.getInstance()) == ratio) {
                return this;
            }
            ConfigStore.setRatio(ConfigStore.getInstance(), ratio);
            values.put(StringHelper.getString(""), ratio);
            return this;
        }

        public Editor setListLimit(int limit) {
            if (getListLimit(ConfigStore.getInstance()) == limit) {
                return this;
            }
            ConfigStore.setListLimit(ConfigStore.getInstance(), limit);
            values.put(StringHelper.getString(""), limit);
            return this;
        }

        /**
         * The argument is queued as a Long, which sends it to the long branch of commit(). The int
         * setters queue Integers instead.
         */
        public Editor setTimeoutMillis(long timeoutMillis) {
            if (getTimeoutMillis(ConfigStore.getInstance()) == timeoutMillis) {
                return this;
            }
            ConfigStore.setTimeoutMillis(ConfigStore.getInstance(), timeoutMillis);
            values.put(StringHelper.getString(""), timeoutMillis);
            return this;
        }

        /**
         * Compares with the raw field, so while userInfo is still null (not loaded) no argument
         * matches and the value is always queued.
         */
        public Editor setUserInfo(String userInfo) {
            // Avoid redundant operation.
            if (userInfo != null && userInfo.equals(ConfigStore.getUserInfo(ConfigStore.getInstance()))) {
                return this;
            }
            ConfigStore.setUserInfo(ConfigStore.getInstance(), userInfo);
            values.put(StringHelper.getString(""), userInfo == null ? "" : userInfo);
            return this;
        }

        /**
         * Always queues, with no duplicate check, and updates no cached field.
         */
        public Editor setFlag(boolean flag) {
            values.put(StringHelper.getString(""), flag);
            return this;
        }

        /**
         * Picks the backend once per commit and writes every queued entry to it. The instanceof
         * chain decides the typed put, and a value of any other type is skipped. The map is not
         * cleared, so committing again rewrites the same entries. Exceptions are logged, not
         * rethrown.
         */
        public void commit() {
            try {
                if (SdkConfig.getInstance().loadLocalMode()) {
                    String currentPrefsName = ConfigStore.currentPrefsName();
                    Set<Map.Entry<String, Object>> entrySet = values.entrySet();
                    for (Map.Entry<String, Object> entry : entrySet) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof Boolean) {
                            ProviderStore.putBoolean(currentPrefsName, key, (Boolean) value);
                        } else if (value instanceof Long) {
                            ProviderStore.putLong(currentPrefsName, key, (Long) value);
                        } else if (value instanceof Float) {
                            ProviderStore.putFloat(currentPrefsName, key, (Float) value);
                        } else if (value instanceof Integer) {
                            ProviderStore.putInteger(currentPrefsName, key, (Integer) value);
                        } else if (value instanceof String) {
                            ProviderStore.putString(currentPrefsName, key, (String) value);
                        }
                    }
                    // Returning here keeps a local-mode commit from also writing the
                    // SharedPreferences file.
                    return;
                }

                final SharedPreferences.Editor edit = ConfigStore.getPrefs(ConfigStore.getInstance()).edit();
                Set<Map.Entry<String, Object>> entrySet = values.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Boolean) {
                        edit.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Long) {
                        edit.putLong(key, (Long) value);
                    } else if (value instanceof Float) {
                        edit.putFloat(key, (Float) value);
                    } else if (value instanceof Integer) {
                        edit.putInt(key, (Integer) value);
                    } else if (value instanceof String) {
                        edit.putString(key, (String) value);
                    }
                }
                // Uses synchronous commit(), so the calling thread blocks until the file is
                // written. Its boolean result is not checked.
                edit.commit();
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }

        /**
         * The cached value is compared as an int. A 1 later makes isEnabled() true; other values
         * make it false.
         */
        public Editor setEnabled(int enabled) {
            if (getEnabled(ConfigStore.getInstance()) == enabled) {
                return this;
            }
            ConfigStore.setEnabled(ConfigStore.getInstance(), enabled);
            values.put(StringHelper.getString(""), enabled);
            return this;
        }

        /**
         * Compares with the raw field, which starts at 0. So setMaxCount(0) before any load is
         * skipped as unchanged.
         */
        public Editor setMaxCount(int maxCount) {
            if (getMaxCount(ConfigStore.getInstance()) == maxCount) {
                return this;
            }
            ConfigStore.setMaxCount(ConfigStore.getInstance(), maxCount);
            values.put(StringHelper.getString(""), maxCount);
            return this;
        }

        /**
         * A null argument never matches. It is cached as null, which makes getDeviceInfo reload
         * from storage, and queued as "".
         */
        public Editor setDeviceInfo(String deviceInfo) {
            // Avoid redundant operation.
            if (deviceInfo != null && deviceInfo.equals(ConfigStore.getDeviceInfo(ConfigStore.getInstance()))) {
                return this;
            }
            ConfigStore.setDeviceInfo(ConfigStore.getInstance(), deviceInfo);
            values.put(StringHelper.getString(""), deviceInfo == null ? "" : deviceInfo);
            return this;
        }

        /**
         * Works like the other int setters, comparing with the raw cached field first.
         */
        public Editor setErrorCode(int errorCode) {
            if (getErrorCode(ConfigStore.getInstance()) == errorCode) {
                return this;
            }
            ConfigStore.setErrorCode(ConfigStore.getInstance(), errorCode);
            values.put(StringHelper.getString(""), errorCode);
            return this;
        }

        /**
         * Works like the other int setters, comparing with the raw cached field first.
         */
        public Editor setSdkType(int sdkType) {
            if (getSdkType(ConfigStore.getInstance()) == sdkType) {
                return this;
            }
            ConfigStore.setSdkType(ConfigStore.getInstance(), sdkType);
            values.put(StringHelper.getString(""), sdkType);
            return this;
        }
    }

    /**
     * Returns the file opened at construction. Editor.commit() uses it to build its
     * SharedPreferences editor.
     */
    public static SharedPreferences getPrefs(ConfigStore configStore) {
        return configStore.prefs;
    }

    /**
     * This static setter and the ones after it only assign the cached field and return the
     * assigned value. They do not persist anything.
     */
    public static int setPollInterval(ConfigStore configStore, int pollInterval) {
        return configStore.pollInterval = pollInterval;
    }

    public static float setRatio(ConfigStore configStore, float ratio) {
        return configStore.ratio = ratio;
    }

    public static int setCacheDays(ConfigStore configStore, int cacheDays) {
        return configStore.cacheDays = cacheDays;
    }

    public static int setRetryCount(ConfigStore configStore, int retryCount) {
        return configStore.retryCount = retryCount;
    }

    public static int setMode(ConfigStore configStore, int mode) {
        return configStore.mode = mode;
    }

    public static int setListLimit(ConfigStore configStore, int listLimit) {
        return configStore.listLimit = listLimit;
    }

    public static long setTimeoutMillis(ConfigStore configStore, long timeoutMillis) {
        return configStore.timeoutMillis = timeoutMillis;
    }

    public static String setUserInfo(ConfigStore configStore, String userInfo) {
        return configStore.userInfo = userInfo;
    }

    public static int setEnabled(ConfigStore configStore, int enabled) {
        return configStore.enabled = enabled;
    }

    public static int setMaxCount(ConfigStore configStore, int maxCount) {
        return configStore.maxCount = maxCount;
    }

    public static String setDeviceInfo(ConfigStore configStore, String deviceInfo) {
        return configStore.deviceInfo = deviceInfo;
    }

    public static int setErrorCode(ConfigStore configStore, int errorCode) {
        return configStore.errorCode = errorCode;
    }

    public static int setSdkType(ConfigStore configStore, int sdkType) {
        return configStore.sdkType = sdkType;
    }

    /**
     * This static getter and the ones after it return the raw field without lazy loading. A -1 or
     * null here can mean either "not loaded" or a value actually stored.
     */
    public static int getPollInterval(ConfigStore configStore) {
        return configStore.pollInterval;
    }

    public static int getCacheDays(ConfigStore configStore) {
        return configStore.cacheDays;
    }

    public static int getRetryCount(ConfigStore configStore) {
        return configStore.retryCount;
    }

    public static int getMode(ConfigStore configStore) {
        return configStore.mode;
    }

    public static float getRatio(ConfigStore configStore) {
        return configStore.ratio;
    }

    public static int getListLimit(ConfigStore configStore) {
        return configStore.listLimit;
    }

    public static long getTimeoutMillis(ConfigStore configStore) {
        return configStore.timeoutMillis;
    }

    public static String getUserInfo(ConfigStore configStore) {
        return configStore.userInfo;
    }

    public static int getEnabled(ConfigStore configStore) {
        return configStore.enabled;
    }

    public static int getMaxCount(ConfigStore configStore) {
        return configStore.maxCount;
    }

    public static String getDeviceInfo(ConfigStore configStore) {
        return configStore.deviceInfo;
    }

    public static int getErrorCode(ConfigStore configStore) {
        return configStore.errorCode;
    }

    public static int getSdkType(ConfigStore configStore) {
        return configStore.sdkType;
    }
}
