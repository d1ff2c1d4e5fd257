/*
 * Holds per-key entries read from a nested JSON object and answers lookups for an AdModel. The
 * constructor parses each child object into a ConfigEntry and keeps only those that pass isValid,
 * and toJson writes the entries back out as a nested object. Every static helper goes through
 * getConfigMap, so a null model, a missing map or an unknown key yields an empty string, 0 or
 * false rather than an exception.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.utils.LogUtils;

public class AdConfigMap {
    /**
     * Keyed by the child names of the nested JSON object, and holds only entries that passed
     * isValid.
     */
    public Map<String, ConfigEntry> entries = new HashMap<>();

    /**
     * True only when the key is present and its label (what getValue returns) is non-empty, so a
     * type 3 entry kept for its extra but with an empty label gives false.
     */
    public static boolean hasValue(AdModel adModel, String key) {
        AdConfigMap adConfigMap = getConfigMap(adModel);
        if (null == adConfigMap) {
            return false;
        } else if (!adConfigMap.entries.containsKey(key)) {
            return false;
        } else {
            return !TextUtils.isEmpty(getValue(adModel, key));
        }
    }

    public AdConfigMap(JSONObject jsonObject) {
        try {
            JSONObject keys = jsonObject.optJSONObject(StringHelper.getString(""));
            if (null != keys) {
                Iterator<String> iterator = keys.keys();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    JSONObject optJSONObject = keys.optJSONObject(next);
                    // A child that is not an object arrives as null: ConfigEntry catches the
                    // resulting exception, label stays null, isValid fails and the child is
                    // skipped.
                    ConfigEntry entry = new ConfigEntry(optJSONObject);
                    if (entry.isValid()) {
                        this.entries.put(next, entry);
                    }
                }
            }
        } catch (Exception e) {
            // Entries added before the failure stay in the map.
            LogUtils.logException(e);
        }
    }

    /**
     * 0 both when there is no map and when the key is unknown.
     */
    public static int getType(AdModel model, String key) {
        AdConfigMap map = getConfigMap(model);
        if (null == map) {
            return 0;
        } else {
            ConfigEntry entry = map.entries.get(key);
            if (null == entry) {
                return 0;
            } else {
                return entry.type;
            }
        }
    }

    /**
     * Returns the entry's label field; getLabel returns extra and getExtra returns value.
     */
    public static String getValue(AdModel adModel, String s) {
        AdConfigMap configMap = getConfigMap(adModel);
        if (null == configMap) {
            return "";
        } else {
            ConfigEntry o = configMap.entries.get(s);
            if (null == o) {
                return "";
            } else {
                return o.label;
            }
        }
    }

    /**
     * Returns the entry's extra field, or an empty string when no entry is found.
     */
    public static String getLabel(AdModel model, String key) {
        AdConfigMap configMap = getConfigMap(model);
        if (null == configMap) {
            return "";
        } else {
            ConfigEntry o = configMap.entries.get(key);
            if (null == o) {
                return "";
            } else {
                return o.extra;
            }
        }
    }

    /**
     * Every static lookup goes through here, so a null model is handled in one place.
     */
    public static AdConfigMap getConfigMap(AdModel adModel) {
        if (null == adModel) {
            return null;
        } else {
            return adModel.getAdConfigMap();
        }
    }

    /**
     * The nested object is built first and only stored on the target at the end, so a failure
     * part-way is logged and leaves the target without it.
     */
    public void toJson(JSONObject jsonObject) {
        try {
            JSONObject obj = new JSONObject();
            Iterator<Map.Entry<String, ConfigEntry>> it = entries.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, ConfigEntry> entry = it.next();
                ConfigEntry value = entry.getValue();
                obj.put(entry.getKey(), value.toJson());
            }
            jsonObject.put(StringHelper.getString(""), obj);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Returns the entry's value field, or an empty string when no entry is found.
     */
    public static String getExtra(AdModel model, String k) {
        AdConfigMap configMap = getConfigMap(model);
        if (null == configMap) {
            return "";
        } else {
            ConfigEntry o = configMap.entries.get(k);
            if (null == o) {
                return "";
            } else {
                return o.value;
            }
        }
    }

    public static class ConfigEntry {
        public String extra;
        public int type;
        public String label;
        public String value;

        public ConfigEntry(JSONObject j) {
            try {
                type = j.optInt(StringHelper.getString(""));
                label = j.optString(StringHelper.getString(""));
                value = j.optString(StringHelper.getString(""));
                extra = j.optString(StringHelper.getString(""));
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

        /**
         * Type 3 entries need a non-empty extra, and every other type needs a non-empty label.
         * Example: type 3 with an empty label but extra set is kept, while type 1 with the same
         * data is dropped.
         */
        public boolean isValid() {
            if (3 == this.type) {
                return !TextUtils.isEmpty(extra);
            }
            return !TextUtils.isEmpty(label);
        }

        public JSONObject toJson() {
            JSONObject j = new JSONObject();
            try {
                j.put(StringHelper.getString(""), type);
                j.put(StringHelper.getString(""), label);
                j.put(StringHelper.getString(""), value);
                j.put(StringHelper.getString(""), extra);
            } catch (JSONException e) {
                // The JSONException is rethrown unchecked; AdConfigMap.toJson catches it through
                // its catch of Exception.
                throw new RuntimeException(e);
            }
            return j;
        }
    }
}
