/*
 * Parses a JSON string into five boolean switches that each default to false, and writes them back
 * as JSON in toString(). If the fifth switch is true, parsing also calls mkdirs() on the object
 * returned by zw.an.d().
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class h {
    public boolean d = false;
    public boolean hc = false;
    public boolean b = false;
    public boolean c = false;
    public boolean u = false;
    /**
     * A null or empty string, or text that is not valid JSON, gives all five false. An exception
     * from mkdirs is swallowed after every field has been read.
     */
    public static h d(String rtString) {
        final h config = new h();
        if (TextUtils.isEmpty(rtString)) {
            return config;
        }
        try {
            final JSONObject json = new JSONObject(rtString);
            config.d = json.optBoolean(StringHelper.getString(""), config.d);
            config.hc = json.optBoolean(StringHelper.getString(""), config.hc);
            config.b = json.optBoolean(StringHelper.getString(""), config.b);
            config.c = json.optBoolean(StringHelper.getString(""), config.c);
            config.u =
                    json.optBoolean(StringHelper.getString(""),
                            config.u);
            if (config.u) {
                com.bytedance.sdk.openadsdk.zw.an.d().mkdirs();
            }
        } catch (Throwable ignored) {
        }
        return config;
    }
    @Override
    @NonNull
    public String toString() {
        final JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.getString(""), d);
            json.put(StringHelper.getString(""), hc);
            json.put(StringHelper.getString(""), b);
            json.put(StringHelper.getString(""), c);
            json.put(StringHelper.getString(""), u);
        } catch (Throwable ignored) {
            // Returns an empty string instead of partial JSON when any put fails.
            return "";
        }
        return json.toString();
    }
}
