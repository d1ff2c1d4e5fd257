/*
 * Keeps three Config snapshots in static fields shared by the whole process: first, second and
 * cached. First and second are persisted through a KeyValueStore the caller passes in, while
 * cached is persisted through the SdkConfigStore singleton. parse refreshes the snapshots from a
 * server JSON object, load and loadCachedConfig restore them from storage, and save writes back
 * whichever are non-null. Config maps one JSON object onto typed fields with defaults and back
 * through toJson, and RuleConfig does the same for the nested rule block, including an ordered
 * integer threshold map. Nothing here synchronizes access to the static fields.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.config.SdkConfigStore;

public class AdConfigManager {
    /**
     * Filled lazily by loadCachedConfig or directly by parse; save persists it to SdkConfigStore
     * rather than to the KeyValueStore.
     */
    public static Config cachedConfig;
    public static Config firstConfig;
    public static Config secondConfig;

    /**
     * Only slots whose sub-object is present are replaced, so a slot absent from the response
     * keeps its earlier value, and a missing outer block leaves all three untouched. The argument
     * must be non-null.
     */
    public static void parse(JSONObject jsonObject) {
        JSONObject config = jsonObject.optJSONObject(StringHelper.getString(""));
        if (config != null) {
            JSONObject first = config.optJSONObject(StringHelper.getString(""));
            JSONObject second = config.optJSONObject(StringHelper.getString(""));
            JSONObject cached = config.optJSONObject(StringHelper.getString(""));
            if (first != null) {
                firstConfig = new Config(first);
            }
            if (second != null) {
                secondConfig = new Config(second);
            }
            if (cached != null) {
                cachedConfig = new Config(cached);
            }
        }
    }

    /**
     * Each slot is parsed in its own try, so a bad entry for one does not block the other; on a
     * JSONException the slot keeps whatever it held before. cachedConfig is not read here but by
     * loadCachedConfig.
     */
    public static void load(KeyValueStore kv) {
        try {
            firstConfig = new Config(new JSONObject(kv.getString(StringHelper.getString(""), "")));
        } catch (JSONException ignored) {
        }
        try {
            secondConfig = new Config(new JSONObject(kv.getString(StringHelper.getString(""), "")));
        } catch (JSONException ignored) {
        }
    }

    /**
     * The fallback Config is built fresh on each call and not stored, so while the slot is null,
     * changes made to the returned object are lost and each call returns a new instance.
     */
    public static Config getFirstConfig() {
        return firstConfig == null ? new Config(new JSONObject()) : firstConfig;
    }

    public static Config getSecondConfig() {
        return secondConfig == null ? new Config(new JSONObject()) : secondConfig;
    }

    /**
     * Reads storage only while cachedConfig is null. With nothing stored it builds a default
     * Config but forces showInterval to 0, whereas an empty JSON object would otherwise give 1. If
     * the stored text fails to parse, cachedConfig stays null and null is returned, so the next
     * call tries again.
     */
    public static Config loadCachedConfig() {
        if (cachedConfig == null) {
            String cachedConfigJsonStr = SdkConfigStore.getInstance().getString(StringHelper.getString(""), null);
            try {
                if (TextUtils.isEmpty(cachedConfigJsonStr)) {
                    cachedConfig = new Config(new JSONObject());
                    Config.setShowInterval(cachedConfig, 0);
                } else {
                    cachedConfig = new Config(new JSONObject(cachedConfigJsonStr));
                }
            } catch (JSONException ignored) {
            }
        }
        return cachedConfig;
    }

    /**
     * Null slots are skipped, so their previously stored entries stay as they are.
     */
    public static void save(KeyValueStore kv) {
        if (firstConfig != null) {
            kv.putString(StringHelper.getString(""), firstConfig.toJson());
        }
        if (secondConfig != null) {
            kv.putString(StringHelper.getString(""), secondConfig.toJson());
        }
        if (cachedConfig != null) {
            SdkConfigStore.getInstance().putString(StringHelper.getString(""), cachedConfig.toJson());
        }
    }

    /**
     * Built from an empty JSONObject, the fields come out as maxShowCount 1, minShowCount 1,
     * requestTimeout -1, showInterval 1, maxRequestCount 10000, cacheSeconds -1, retryCount 0,
     * fetchCount 0, autoReload false and fallbackEnabled false. Given null, the constructor sets
     * nothing, so the ints stay 0 and ruleConfig stays null.
     */
    public static class Config {
        public int maxShowCount;
        public int minShowCount;
        public int requestTimeout;
        public int showInterval;
        public int maxRequestCount;
        public boolean autoReload;
        public int cacheSeconds;
        public RuleConfig ruleConfig;
        public int retryCount;
        public boolean fallbackEnabled = false;
        public int fetchCount;
        /**
         * Neither the constructor nor toJson touches this field, so it keeps 1 unless assigned
         * directly.
         */
        public int splashCacheMode = 1;

        public Config(JSONObject jsonObject) {
            if (jsonObject != null) {
                this.maxShowCount = jsonObject.optInt(StringHelper.getString(""), 1);
                this.minShowCount = jsonObject.optInt(StringHelper.getString(""), 1);
                this.requestTimeout = jsonObject.optInt(StringHelper.getString(""), -1);
                this.showInterval = jsonObject.optInt(StringHelper.getString(""), 1);
                this.maxRequestCount = jsonObject.optInt(StringHelper.getString(""), 10000);
                this.autoReload = jsonObject.optBoolean(StringHelper.getString(""), false);
                this.cacheSeconds = jsonObject.optInt(StringHelper.getString(""), -1);
                this.retryCount = jsonObject.optInt(StringHelper.getString(""), 0);
                this.ruleConfig = new RuleConfig(jsonObject.optJSONObject(StringHelper.getString("")));
                this.fetchCount = jsonObject.optInt(StringHelper.getString(""), 0);
                this.fallbackEnabled = jsonObject.optBoolean(StringHelper.getString(""), false);
            }
        }

        public int getRetryCount() {
            return retryCount;
        }

        public int getSplashCacheMode() {
            return splashCacheMode;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        /**
         * Clamps a non-positive value to 1 and stores it back in the field, so a parsed 0 or -3 is
         * returned as 1 and later saved as 1 by toJson.
         */
        public int getMinShowCount() {
            if (minShowCount <= 0) {
                minShowCount = 1;
            }
            return minShowCount;
        }

        public int getShowInterval() {
            return showInterval;
        }

        // sets the show interval of the given config and returns the value set
        public static int setShowInterval(Config config, int showInterval) {
            config.showInterval = showInterval;
            return showInterval;
        }

        public int getCacheSeconds() {
            return cacheSeconds;
        }

        public boolean isAutoReload() {
            return autoReload;
        }

        public RuleConfig getRuleConfig() {
            return ruleConfig;
        }

        public int getRequestTimeout() {
            return requestTimeout;
        }

        /**
         * Returns true only when fallbackEnabled is set, the ad has a non-empty extras map, and
         * the extras entry under the looked-up key reads as the integer 2; for example a value of
         * "2" or Integer 2 gives true and "1" gives false.
         */
        public boolean shouldFallback(AdModel ad) {
            if (fallbackEnabled && ad != null) {
                Map<String, Object> extras = ad.getExtras();
                if (extras != null && !extras.isEmpty()) {
                    Object display = extras.get(StringHelper.getString(""));
                    // The value goes through toString and Integer.parseInt, so a non-numeric entry
                    // throws NumberFormatException out of this method.
                    return display != null && Integer.parseInt(display.toString()) == 2;
                }
            }
            return false;
        }

        /**
         * Writes every parsed field, with ruleConfig nested as a JSONObject, giving text the
         * constructor can read back; splashCacheMode is not included. An exception partway stops
         * the remaining puts, but the keys already added are still returned.
         */
        public String toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringHelper.getString(""), maxShowCount);
                jsonObject.put(StringHelper.getString(""), minShowCount);
                jsonObject.put(StringHelper.getString(""), requestTimeout);
                jsonObject.put(StringHelper.getString(""), showInterval);
                jsonObject.put(StringHelper.getString(""), maxRequestCount);
                jsonObject.put(StringHelper.getString(""), autoReload);
                jsonObject.put(StringHelper.getString(""), cacheSeconds);
                jsonObject.put(StringHelper.getString(""), retryCount);
                jsonObject.put(StringHelper.getString(""), fetchCount);
                jsonObject.put(StringHelper.getString(""), ruleConfig.toJson());
                jsonObject.put(StringHelper.getString(""), fallbackEnabled);
            } catch (Exception ignored) {
            }
            return jsonObject.toString();
        }

        public int getMaxRequestCount() {
            return maxRequestCount;
        }

        public int getFetchCount() {
            return fetchCount;
        }
    }

    /**
     * Given null, the constructor leaves all ints 0 and thresholdMap null; given an object,
     * intervalSeconds and delaySeconds default to 60 and the other ints to 0.
     */
    public static class RuleConfig {
        public int maxCount;
        public int minCount;
        public int intervalSeconds;
        public int delaySeconds;
        public int limit;
        /**
         * Insertion-ordered, so toJson writes the pairs back in the order they were read.
         */
        public LinkedHashMap<Integer, Integer> thresholdMap;
        public int retryCount;
        public int timeoutSeconds;
        public int sceneFlag;
        public int cooldown;
        public int enabledFlag;

        public RuleConfig(JSONObject jsonObject) {
            if (jsonObject != null) {
                this.maxCount = jsonObject.optInt(StringHelper.getString(""), 0);
                this.minCount = jsonObject.optInt(StringHelper.getString(""), 0);
                this.intervalSeconds = jsonObject.optInt(StringHelper.getString(""), 60);
                this.delaySeconds = jsonObject.optInt(StringHelper.getString(""), 60);
                this.limit = jsonObject.optInt(StringHelper.getString(""), 0);
                JSONArray def = jsonObject.optJSONArray(StringHelper.getString(""));
                LinkedHashMap<Integer, Integer> threshold = new LinkedHashMap<>();
                // A duplicate key overwrites its value but keeps its first position; for example
                // [[3,2],[0,5],[3,4]] yields {3=4}, the 0 entry being dropped.
                if (def != null && def.length() > 0) {
                    for (int i = 0; i < def.length(); i++) {
                        // each entry is a [key, value] pair; non-positive keys are skipped
                        JSONArray item = def.optJSONArray(i);
                        int code = item.optInt(0);
                        int multiplier = item.optInt(1);
                        if (code > 0) {
                            threshold.put(code, multiplier);
                        }
                    }
                }
                // Assigned even when the array is missing, so a non-null input gives a non-null
                // map, possibly empty.
                this.thresholdMap = threshold;
                this.retryCount = jsonObject.optInt(StringHelper.getString(""), 0);
                this.timeoutSeconds = jsonObject.optInt(StringHelper.getString(""), 0);
                this.sceneFlag = jsonObject.optInt(StringHelper.getString(""), 0);
                this.cooldown = jsonObject.optInt(StringHelper.getString(""), 0);
                this.enabledFlag = jsonObject.optInt(StringHelper.getString(""), 0);
            }
        }

        public int getTimeoutSeconds() {
            return timeoutSeconds;
        }

        public int getMinCount() {
            return minCount;
        }

        public int getLimit() {
            return limit;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getIntervalSeconds() {
            return intervalSeconds;
        }

        public int getDelaySeconds() {
            return delaySeconds;
        }

        public LinkedHashMap<Integer, Integer> getThresholdMap() {
            return thresholdMap;
        }

        public int getSceneFlag() {
            return sceneFlag;
        }

        public int getEnabledFlag() {
            return enabledFlag;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public int getCooldown() {
            return cooldown;
        }

        /**
         * Returns a JSONObject rather than a String so Config.toJson can nest it directly. A null
         * or empty thresholdMap is written as an empty array.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringHelper.getString(""), maxCount);
                jsonObject.put(StringHelper.getString(""), minCount);
                jsonObject.put(StringHelper.getString(""), intervalSeconds);
                jsonObject.put(StringHelper.getString(""), delaySeconds);
                jsonObject.put(StringHelper.getString(""), limit);
                JSONArray array = new JSONArray();
                if (thresholdMap != null && !thresholdMap.isEmpty()) {
                    for (Integer i : thresholdMap.keySet()) {
                        JSONArray item = new JSONArray();
                        item.put(i);
                        item.put(thresholdMap.get(i));
                        array.put(item);
                    }
                }
                jsonObject.put(StringHelper.getString(""), array);

                jsonObject.put(StringHelper.getString(""), retryCount);
                jsonObject.put(StringHelper.getString(""), timeoutSeconds);
                jsonObject.put(StringHelper.getString(""), sceneFlag);
                jsonObject.put(StringHelper.getString(""), cooldown);
                jsonObject.put(StringHelper.getString(""), enabledFlag);
            } catch (Exception e) {
            }
            return jsonObject;
        }
    }
}
