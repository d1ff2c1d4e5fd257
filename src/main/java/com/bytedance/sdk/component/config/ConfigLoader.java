/*
 * Turns JSON into a ConfigModel held in the config field, and reads that JSON from three places.
 * loadConfig reads a cached string from plugin SharedPreferences, and restoreConfig reads one
 * through SettingsHelper. saveConfig takes fresh data, may merge matching experiment entries into
 * it, then writes the result back to SharedPreferences and reports it. All three parse through
 * parseConfig and keep the current config when parsing yields null, but saveConfig resets config
 * to defaults if it throws. The enabled flag gates loading and saving but not restoring.
 */
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.tt.settings.SettingsHelper;
import com.bytedance.sdk.component.tt.settings.Tracer;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ConfigLoader {

    public Context context;

    /**
     * When false, loadConfig returns at once and saveConfig only logs, while restoreConfig still
     * runs.
     */
    public boolean enabled = true;

    /**
     * Only ever assigned non-null values, so getConfig never returns null.
     */
    public ConfigModel config;

    /**
     * Selects the NetManager config that supplies the preferences file name and the experiment
     * switch, and is passed on to SettingsHelper.
     */
    public int type;

    /**
     * Static, so one lock serializes the preference write and report in saveConfig across every
     * ConfigLoader instance.
     */
    public final static Object LOCK = new Object();

    public ConfigLoader(Context context, boolean enabled, int type) {
        this.context = context;
        this.enabled = enabled;
        this.type = type;
        this.config = new ConfigModel();
    }


    /**
     * Starts from ConfigModel defaults and overlays only the keys present. Flags are read as ints:
     * 0 gives false, and any other value, such as 2, gives true. Any error, including a null
     * configJson, is logged and gives null, which every caller treats as keeping its current
     * config.
     */
    private ConfigModel parseConfig(JSONObject configJson) {
        try {
            ConfigModel config = new ConfigModel();
            if (configJson.has(StringHelper.getString("")) ){
                config.enabled = configJson.getInt(StringHelper.getString("")) != 0;
            }
            if (configJson.has(StringHelper.getString(""))) {
                config.autoReport = configJson.getInt(StringHelper.getString("")) != 0;
            }
            // Each non-empty name in the array maps to 0, so duplicates collapse to one entry. An
            // absent key leaves null, while an empty array leaves an empty map.
            if (configJson.has(StringHelper.getString(""))) {
                JSONArray tempParams = configJson.getJSONArray(StringHelper.getString(""));
                HashMap<String, Integer> intParams = new HashMap<>();
                if (tempParams.length() > 0) {
                    for (int i = 0;  i < tempParams.length(); i++) {
                        String paramName = tempParams.getString(i);
                        if (!TextUtils.isEmpty(paramName)) {
                            intParams.put(paramName, 0);
                        }
                    }
                }
                config.intParams = intParams;
            } else {
                config.intParams = null;
            }
            // A pair is kept only when both key and value are non-empty; getString turns
            // non-string values into text.
            if (configJson.has(StringHelper.getString(""))) {
                JSONObject tempParams = configJson.getJSONObject(StringHelper.getString(""));
                HashMap<String, String> stringParams = new HashMap<>();
                if (tempParams.length() > 0) {
                    Iterator<String> iterator =  tempParams.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = tempParams.getString(key);
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            stringParams.put(key, value);
                        }
                    }
                }
                config.stringParams = stringParams;
            } else {
                config.stringParams = null;
            }
            // optInt keeps the default when the key is absent or not numeric, so a missing max
            // count stays 10.
            config.maxCount = configJson.optInt(StringHelper.getString(""),
                    config.maxCount);
            config.minInterval = configJson.optInt(StringHelper.getString(""),
                    config.minInterval);
            config.retryTimes = configJson.optInt(StringHelper.getString(""),
                    config.retryTimes);
            config.batchSize = configJson.optInt(StringHelper.getString(""),
                    config.batchSize);
            config.priority = configJson.optInt(StringHelper.getString(""),
                    config.priority);
            config.concurrency = configJson.optInt(StringHelper.getString(""),
                    config.concurrency);
            config.maxAgeSeconds = configJson.optInt(StringHelper.getString(""),
                    config.maxAgeSeconds);
            config.expireSeconds = configJson.optInt(StringHelper.getString(""),
                    config.expireSeconds);



            // Falls back to the current tag, which is null by default.
            config.tag = configJson.optString(StringHelper.getString(""), config.tag);
            return config;
        } catch (Throwable t) {
            LogUtils.logException(t);
        }
        return null;
    }



    public ConfigModel getConfig() {
        return config;
    }

    public void loadConfig() {
        if (!enabled) {
            return;
        }
        SharedPreferences sharedPreferences = PluginDirs.getSharedPreferences(context, NetManager.getInstance().
                getConfig(type).getPrefsName(), 0);
        String configCache = sharedPreferences.getString(StringHelper.getString(""), null);
        // A missing or empty cache leaves config unchanged.
        if (TextUtils.isEmpty(configCache)) {
            Tracer.log(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        try {
            // Malformed JSON throws and is logged, leaving config unchanged.
            JSONObject configJson = new JSONObject(configCache);
            ConfigModel configModel = parseConfig(configJson);
            if (configModel != null) {
                config = configModel;
            }
            Tracer.log(StringHelper.getString(""), new StringBuilder(StringHelper.getString(""))
                        .append((configModel == null ? StringHelper.getString("") : configModel.toString())).toString());
        } catch (Throwable th) {
            LogUtils.logException(th);
            Tracer.log(StringHelper.getString(""), new StringBuilder(StringHelper.getString(""))
                    .append(th.getMessage()).toString());
        }
    }

    public void saveConfig(JSONObject configData) {
        if (!enabled) {
            Tracer.log(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        // Runs before any parsing, so even data that later fails still marks the config as
        // updated.
        NetManager.getInstance().getConfig(type).markUpdated();
        // Replaced by the JSON text only after parseConfig succeeds; an empty cached string makes
        // a later loadConfig return early.
        String cacheData = "";
        try {
            // Experiments are merged only when all three hold: the NetManager config enables them,
            // this flag is positive, and the array exists.
            boolean logExpEnable = configData.optInt(StringHelper.getString(""), 0) > 0;
            JSONArray expsData = configData.optJSONArray(StringHelper.getString(""));
            JSONObject gconfig = null;
            if (NetManager.getInstance().getConfig(type).isExperimentEnabled() && logExpEnable &&
                    expsData != null) {
                List<JSONObject> configList = new ArrayList<>();
                for (int i = 0; i < expsData.length(); i++) {
                    // Each element must be a JSONObject holding the nested object; otherwise the
                    // cast or getJSONObject throws and the catch resets config. Only entries whose
                    // tag matches contribute.
                    JSONObject obj  = (JSONObject)expsData.get(i);
                    JSONObject experimental = obj.getJSONObject(StringHelper.getString(""));
                    String tag = experimental.optString(StringHelper.getString(""), "");
                    if (tag.equals(StringHelper.getString(""))) {
                        JSONObject tempObj = experimental.getJSONObject(StringHelper.getString(""));
                        configList.add(tempObj);
                    }
                }
                // Merge the matching experiment configs into one object
                if (!configList.isEmpty()) {
                    gconfig = new JSONObject();
                    // Keys are copied in list order, so a key found in several experiments keeps
                    // the last value, and getString stores every value as text.
                    for (JSONObject jsonObject : configList) {
                        Iterator<String> iterator =  jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            gconfig.put(key, jsonObject.getString(key));
                        }
                    }
                }
            }
            JSONObject configJson = configData.optJSONObject(StringHelper.getString(""));
            // If both exist, gconfig is nested inside configJson, which changes the object inside
            // configData in place. If only gconfig exists, a new wrapper holds it. If neither
            // exists, configJson stays null, parseConfig returns null, config is kept and an empty
            // string is cached.
            if (configJson != null || gconfig != null) {
                if (configJson != null ) {
                    if (gconfig != null) {
                        configJson.put(StringHelper.getString(""), gconfig);
                    }
                } else {
                    configJson = new JSONObject();
                    configJson.put(StringHelper.getString(""), gconfig);
                }
            } else {
                Tracer.warn(StringHelper.getString(""),
                        StringHelper.getString(""));
            }
            ConfigModel configModel = parseConfig(configJson);
            Tracer.log(StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString("")).append((configModel == null
                            ?StringHelper.getString("") :configModel.toString())).toString());
            if (configModel != null) {
                config = configModel;
                cacheData = configJson.toString();
            }
        } catch (Throwable th) {
            LogUtils.logException(th);
            // Unlike load and restore, an exception here resets config to defaults.
            config = new ConfigModel();
        } finally {
            // Persist the accepted config, or an empty one when none was accepted
            synchronized (LOCK) {
                // The finally block runs on every path past the enabled check, including
                // exceptions.
                SharedPreferences sharedPreferences = PluginDirs.getSharedPreferences(context, NetManager.getInstance().
                        getConfig(type).getPrefsName(), 0);
                sharedPreferences.edit().putString(StringHelper.getString(""), cacheData)
                        .apply();
                // Reports the exact string just stored, passing 1, the same value restoreConfig
                // gives getSetting.
                SettingsHelper.reportEvent(context, 1, cacheData, type);
            }
        }
    }

    public void restoreConfig() {
        try {
            // Reads through SettingsHelper rather than the preferences file and skips the enabled
            // check. Parse errors are only logged and config is kept.
            String cacheData = SettingsHelper.getSetting(context, 1, type);
            if (TextUtils.isEmpty(cacheData)) {
                Tracer.log(StringHelper.getString(""), StringHelper.getString(""));
                return;
            }
            JSONObject configJson = new JSONObject(cacheData);
            ConfigModel configModel = parseConfig(configJson);
            Tracer.log(StringHelper.getString(""), new StringBuilder(StringHelper.getString(""))
                        .append(configModel == null ? StringHelper.getString("") : configModel.toString()).toString());
            if (configModel != null) {
                config = configModel;
            }
        } catch (Throwable th) {
            Tracer.log(StringHelper.getString(""), new StringBuilder(StringHelper.getString(""))
                    .append(th.getMessage()).toString());
        }
    }
}
