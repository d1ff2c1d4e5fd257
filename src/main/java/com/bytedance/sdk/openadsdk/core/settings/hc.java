/*
 * Holds one settings entry read from a JSON object: a string key, a boolean, a long, a nested JSON
 * object and a second boolean. The long and the second boolean default to constants in class c.
 * d(JSONObject) builds an instance, with a null argument giving the defaults, and toString()
 * writes the same five fields back.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.component.utils.mq;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class hc {

    public String hc;

    public boolean d;

    public long b = 0;
    public boolean u = c.hc;

    public JSONObject c_3;

    public hc() {
    }

    public static hc d(JSONObject jsonObject) {
        hc config = new hc();
        if (jsonObject != null) {
            // The key is assigned twice. The later call at the end wins, even when its key is
            // missing, because optString then returns an empty string.
            config.d(jsonObject.optString(StringHelper.getString("")));
            config.d = jsonObject.optBoolean(StringHelper.getString(""), false);
            config.b = jsonObject.optLong(StringHelper.getString(""), c.d);
            config.c_3 = jsonObject.optJSONObject(StringHelper.getString(""));
            config.d(jsonObject.optString(StringHelper.getString("")));
            config.u = jsonObject.optBoolean(
                    StringHelper.getString(""),
                    c.hc);
        }
        return config;
    }

    public JSONObject b() {
        return c_3;
    }

    public String c() {
        return hc;
    }

    public void d(String key) {
        this.hc = key;
    }


    public boolean d() {
        return d;
    }

    public long hc() {
        return b;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.getString(""), hc);
            json.put(StringHelper.getString(""), d);
            json.put(StringHelper.getString(""), b);
            json.put(StringHelper.getString(""), c_3);
            json.put(StringHelper.getString(""), u);
        } catch (Exception e) {
            mq.hc(StringHelper.getString(""), e);
        }
        return json.toString();
    }


    public boolean u() {
        return u;
    }
}
