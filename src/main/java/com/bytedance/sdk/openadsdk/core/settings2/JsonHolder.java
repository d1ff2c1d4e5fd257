/*
 * Wraps a JSONObject and reads one string nested one level down. fromString returns null for empty
 * or unparseable text rather than a holder, so callers must check for null. fromJson always
 * returns a holder, even for a null object.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class JsonHolder {
    public JSONObject json;

    public static JsonHolder fromString(final String content) {
        if(TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            return fromJson(new JSONObject(content));
        } catch (final JSONException e) {
            return null;
        }
    }

    public static JsonHolder fromJson(final JSONObject json) {
        JsonHolder holder = new JsonHolder();
        holder.json = json;
        return holder;
    }

    public String getNestedString() {
        // A null json, a missing child object and a missing key in the child all give "".
        JSONObject data = json == null ? null : json.optJSONObject(StringHelper.getString(""));
        if (data != null) {
            return data.optString(StringHelper.getString(""));
        }
        return "";
    }

    @Override
    public String toString() {
        // An empty holder prints as "" rather than throwing.
        return json == null ? "" : json.toString();
    }
}
