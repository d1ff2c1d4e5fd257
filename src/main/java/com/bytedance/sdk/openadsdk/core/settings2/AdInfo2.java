/*
 * Holds an app's ad metadata, including a list of name/value entries, parsed from a nested JSON
 * object, and writes it back out as a JSON string. The constructor reads everything from one child
 * object of the given JSON and swallows any failure, so bad input can leave some fields unset.
 * isValid lets callers tell a complete record from a partial one. ratio and array are not parsed;
 * they are set afterwards through setRatio and setArray and only show up in toJsonString.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.utils.LogUtils;

import app.download.core.StringHelper;

public class AdInfo2 {
    public String packageName;
    public String appName;
    public String appUrl;
    public String description;
    public String title;
    public String permissionUrl;
    public String privacyUrl;
    public String versionName;
    public String developerName;
    public JSONObject extraJson;
    /**
     * Created empty before the array is read, so an input without an entries array still yields an
     * empty list.
     */
    public List<Entry> entries;
    public JSONArray array;
    /**
     * Stays 0 until setRatio is called; toJsonString writes it, but it is never read from the
     * input.
     */
    public float ratio;

    public AdInfo2(JSONObject jo) {
        try {
            // If the child object is missing, optJSONObject returns null and the next line throws.
            // The catch below then leaves the fields at their defaults.
            JSONObject adInfo = jo.optJSONObject(StringHelper.getString(""));
            // optString returns "" for an absent key, so missing strings become empty here rather
            // than null.
            this.appName = adInfo.optString(StringHelper.getString(""));
            this.packageName = adInfo.optString(StringHelper.getString(""));
            this.appUrl = adInfo.optString(StringHelper.getString(""));

            this.entries = new ArrayList<>();
            JSONArray jsonArray = adInfo.optJSONArray(StringHelper.getString(""));
            if (jsonArray != null) {
                for (int i = 0, size = jsonArray.length(); i < size; i++) {
                    this.entries.add(new Entry(jsonArray.optJSONObject(i)));
                }
            }
            this.description = adInfo.optString(StringHelper.getString(""));
            this.title = adInfo.optString(StringHelper.getString(""));
            // Falls back to a second key when the first title key is missing or empty.
            if (TextUtils.isEmpty(this.title)) {
                this.title = adInfo.optString(StringHelper.getString(""));
            }

            this.privacyUrl = adInfo.optString(StringHelper.getString(""));
            this.permissionUrl = adInfo.optString(StringHelper.getString(""));
            this.versionName = adInfo.optString(StringHelper.getString(""));

            this.developerName = adInfo.optString(StringHelper.getString(""));
            this.extraJson = adInfo.optJSONObject(StringHelper.getString(""));
        } catch (final Throwable ignored) {
        }

    }

    /**
     * Each put has its own try, so a key that fails is logged and skipped without losing the
     * others. A field that is null makes put drop its key instead of writing a null.
     */
    public String toJsonString() {
        final JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.getString(""), appName);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        try {
            json.put(StringHelper.getString(""), packageName);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        try {
            json.put(StringHelper.getString(""), appUrl);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        try {
            json.put(StringHelper.getString(""), title);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        // Each entry is turned into an object through Entry.toJson, and all of them are stored as
        // one array under a single key.
        final JSONArray array = new JSONArray();
        for (final Entry entry : entries) {
            array.put(Entry.toJson(entry));
        }
        try {
            json.put(StringHelper.getString(""), array);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        try {
            json.put(StringHelper.getString(""), description);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        try {
            // The float is widened to double. A NaN or infinite ratio makes put throw, so this key
            // is logged and left out.
            json.put(StringHelper.getString(""), ratio);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        try {
            // Writes the array as it was passed to setArray; if it was never set, the key is left
            // out.
            json.put(StringHelper.getString(""), this.array);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        try {
            json.put(StringHelper.getString(""), permissionUrl);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        try {
            json.put(StringHelper.getString(""), versionName);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        try {
            json.put(StringHelper.getString(""), privacyUrl);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        try {
            json.put(StringHelper.getString(""), developerName);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        try {
            json.put(StringHelper.getString(""), extraJson);
        } catch (final JSONException e) {
            LogUtils.logException(e);
        }
        return json.toString();
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setArray(JSONArray array) {
        this.array = array;
    }

    public String getAppUrl() {
        return appUrl;
    }

    /**
     * Requires five text fields to be non-empty and at least one entry. Title, privacy URL,
     * version, developer name and the extra object are not checked.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(appName)) {
            return false;
        }
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Goes through getAppUrl, which returns the same field.
        if (TextUtils.isEmpty(getAppUrl())) {
            return false;
        }
        if (entries == null || entries.size() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(description)) {
            return false;
        }
        if (TextUtils.isEmpty(permissionUrl)) {
            return false;
        }
        return true;
    }

    public static class Entry {
        public final String name;
        public final String value;

        /**
         * jo must not be null; missing keys give empty strings.
         */
        public Entry(JSONObject jo) {
            this.name = jo.optString(StringHelper.getString(""));
            this.value = jo.optString(StringHelper.getString(""));
        }

        private JSONObject toJsonObject() {
            final JSONObject json = new JSONObject();
            try {
                // Writes the value first and then the name, each put guarded on its own.
                json.put(StringHelper.getString(""), value);
            } catch (final JSONException e) {
                LogUtils.logException(e);
            }
            try {
                json.put(StringHelper.getString(""), name);
            } catch (final JSONException e) {
                LogUtils.logException(e);
            }
            return json;
        }

        public static JSONObject toJson(Entry entry) {
            return entry.toJsonObject();
        }
    }
}
