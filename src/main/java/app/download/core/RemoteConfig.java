/*
 * Holds remotely supplied settings in one lazily created instance, first filled from JSON saved in
 * SecurePrefs. fetchRemote pulls new settings on a background thread, applies the object under
 * dataKey through applyJson, then writes toJson's output back to SecurePrefs so the next
 * getInstance restores it. applyJson and toJson use the same key for each field they handle, so
 * saved settings read back unchanged except for the clamped timeout.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程下发的配置，本地缓存在 SecurePrefs 中
 */
public final class RemoteConfig {

    //region keys
    public static final String logTag = StringHelper.getString("");
    /**
     * Fallback host used by applyJson when the host key is absent.
     */
    public static final String defaultEndpoint = StringHelper.getString("");
    public static final String storageKey = StringHelper.getString("");
    public static final String timeoutKey = StringHelper.getString("");
    public static final String debugKey = StringHelper.getString("");
    public static final String dataKey = StringHelper.getString("");
    public static final String hostKey = StringHelper.getString("");
    public static final String rulesKey = StringHelper.getString("");
    public static final String retryKey = StringHelper.getString("");
    public static final String cacheFlagKey = StringHelper.getString("");
    public static final String switchKey = StringHelper.getString("");
    public static final String flagKey = StringHelper.getString("");
    public static final String textKey = StringHelper.getString("");
    public static final String enableKey = StringHelper.getString("");
    public static final String blockKey = StringHelper.getString("");
    public static final String strictKey = StringHelper.getString("");
    public static final String allowKey = StringHelper.getString("");
    public static final String bannerKey = StringHelper.getString("");
    public static final String fallbackKey = StringHelper.getString("");

    //数据对象模型
    public int timeoutMs = 10000;
    public boolean debugEnabled = false;
    public String host = StringHelper.getString("");
    public int retryCount = 10;
    public boolean enableNotify = true;
    public boolean enableLog = true;
    public boolean skipCache = false;
    public boolean cacheFlag = false;
    public boolean enableSwitch = true;
    public boolean enableFlag = true;
    public String textValue = "";
    public boolean useSecure = false;
    public boolean useBackup = false;
    public boolean useFallback = false;
    public boolean autoRefresh = true;
    /**
     * Stays null when the config has no rules array, whereas an empty array yields an empty list.
     */
    public List<Rule> rules = null;

    public static RemoteConfig instance;

    //单例模式
    public static RemoteConfig getInstance() {
        // A missing or empty saved string leaves the built-in defaults, and JSON that fails to
        // parse is logged and likewise keeps them.
        if (null == instance) {
            instance = new RemoteConfig();
            Context context = DeviceIdProvider.getInstance().appContext;
            UrlBuilder.getInstance();
            String savedJson = SecurePrefs.load(null, context, storageKey, null);
            if (!TextUtils.isEmpty(savedJson)) {
                try {
                    instance.applyJson(new JSONObject(savedJson));
                } catch (Throwable throwable) {
                    LogUtils.logThrowable(throwable);
                }
            }
        }
        return instance;
    }

    public int getTimeout() {
        int result;
        // Only 1000 to 20000 inclusive is accepted; for example 15000 is returned as is, while 500
        // or 30000 falls back to 10000. Each call also logs which branch was taken.
        if (timeoutMs >= 1000 && timeoutMs <= 20000) {
            result = timeoutMs;
            LogUtils.formatPair(logTag, StringHelper.getString("") + timeoutMs);
        } else {
            result = 10000;
            LogUtils.formatPair(logTag, StringHelper.getString(""));
        }
        return result;
    }

    public final void applyJson(JSONObject json) {
        // Every field handled here is overwritten: a missing key resets it to its default rather
        // than keeping the current value.
        timeoutMs = json.optInt(timeoutKey, 10000);
        debugEnabled = json.optBoolean(debugKey, false);
        host = json.optString(hostKey, defaultEndpoint).trim();
        retryCount = json.optInt(retryKey, 10);
        JSONArray jsonArray = json.optJSONArray(rulesKey);
        List<Rule> rules = null;
        if (jsonArray != null) {
            rules = new ArrayList<>();
            int arrayLen = jsonArray.length();
            for (int i = 0; i < arrayLen; i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                Rule ruleObj = null;
                if (jsonObject != null) {
                    // Entries that are not JSON objects are skipped; within an object, a missing
                    // label or key reads as an empty string and a missing limit as 0.
                    ruleObj = new Rule(jsonObject.optString(StringHelper.getString("")),
                            jsonObject.optInt(StringHelper.getString(""), 0), jsonObject.optString(StringHelper.getString("")));
                }
                if (ruleObj != null) {
                    rules.add(ruleObj);
                }
            }
        }
        // Replaces any earlier list, with null when the array is absent.
        this.rules = rules;
        enableNotify = json.optBoolean(bannerKey, true);
        enableLog = json.optBoolean(fallbackKey, true);
        cacheFlag = json.optBoolean(cacheFlagKey, false);
        this.enableSwitch = json.optBoolean(switchKey, true);
        enableFlag = json.optBoolean(flagKey, true);
        textValue = json.optString(textKey, "");
        useSecure = json.optBoolean(enableKey, false);
        useBackup = json.optBoolean(blockKey, false);
        useFallback = json.optBoolean(strictKey, false);
        autoRefresh = json.optBoolean(allowKey, true);
    }

    public final JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject()
                    .put(timeoutKey, getTimeout())
                    .put(debugKey, debugEnabled)
                    .put(hostKey, host)
                    .put(retryKey, retryCount);
            String key_rules = rulesKey;
            JSONArray jsonArray = null;
            if (rules != null) {
                jsonArray = new JSONArray();
                for (Rule rule : rules) {
                    // A rule that fails to convert becomes a null entry, which applyJson skips on
                    // reload.
                    jsonArray.put(Rule.toJson(rule));
                }
            }
            // With no rules, putting a null value removes the key, so a reload leaves rules null
            // again.
            jsonObject.put(key_rules, jsonArray);

            jsonObject.put(bannerKey, enableNotify);
            jsonObject.put(fallbackKey, enableLog);
            jsonObject.put(cacheFlagKey, cacheFlag);
            jsonObject.put(switchKey, enableSwitch);
            jsonObject.put(flagKey, enableFlag);
            jsonObject.put(textKey, textValue);
            jsonObject.put(enableKey, useSecure);
            jsonObject.put(blockKey, useBackup);
            jsonObject.put(strictKey, useFallback);
            jsonObject.put(allowKey, autoRefresh);

            return jsonObject;
        } catch (Throwable throwable) {
            // Any failure is rethrown unwrapped through sneakyThrow, including a checked
            // JSONException.
            throw sneakyThrow(throwable);
        }
    }

    //远程拉取配制
    public void fetchRemote(final UrlBuilder builder, final Context context) {
        // Each call starts a new thread and returns at once; results land only in this instance's
        // fields and in SecurePrefs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonPayload payload = new RemoteFetcher().fetch(builder, context, "");
                    if (payload != null) {
                        String value = payload.value;
                        if (!TextUtils.isEmpty(value)) {
                            try {
                                JSONObject json = new JSONObject(value);
                                // Only the object under dataKey is applied; a response without it
                                // is logged and leaves the fields as they were.
                                JSONObject data = json.optJSONObject(dataKey);
                                if (data != null) {
                                    applyJson(data);
                                } else {
                                    LogUtils.formatPair(logTag, StringHelper.getString(""));
                                }
                            } catch (Throwable throwable) {
                                LogUtils.logThrowable(throwable);
                            }
                        }

                        // Save config
                        UrlBuilder.getInstance();
                        // Saving happens whenever a payload arrives, even if its value was empty
                        // or failed to parse, writing back the current fields.
                        try {
                            RemoteConfig local = RemoteConfig.this;
                            JSONObject json = local.toJson();
                            SecurePrefs.save(null, DeviceIdProvider.getInstance().appContext,
                                    storageKey, json.toString());
                        } catch (Exception e) {
                            LogUtils.logThrowable(e);
                        }
                    }
                } catch (Throwable throwable) {
                    LogUtils.logThrowable(throwable);
                }
            }
        }).start();
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to T lets a checked exception escape without being declared; the
        // method never returns, and its RuntimeException return type lets callers write throw in
        // front of the call.
        throw (T) throwable;
    }

    //region models

    public static final class Rule {

        public final String label;

        public final int limit;

        public final String key;

        public Rule(String label, int limit, String key) {
            this.label = label;
            this.limit = limit;
            this.key = key;
        }

        /**
         * Returns null for a null rule or when building the object throws, so callers must allow
         * null, and toString then shows null.
         */
        public static JSONObject toJson(Rule rule) {
            if (rule == null) {
                return null;
            }
            try {
                return new JSONObject()
                        .put(StringHelper.getString(""), rule.label)
                        .put(StringHelper.getString(""), rule.limit)
                        .put(StringHelper.getString(""), rule.key);
            } catch (JSONException e) {
                LogUtils.logThrowable(e);
                return null;
            }
        }

        @Override
        public String toString() {
            return String.valueOf(Rule.toJson(this));
        }
    }
    //endregion
}
