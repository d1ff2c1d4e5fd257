/*
 * Holds one ad state record as plain public fields and converts it to and from JSON. fromJson
 * fills all 18 fields from a JSONObject. toJson writes all 18 back, while toBriefJson writes only
 * ten of them. isAvailable decides from enabled, showTime and status whether the record counts as
 * ready.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdStateSource {

    public long id;
    public String name;
    public String url;
    public long time;
    public boolean enabled;
    public int status;
    public int type;
    public long sendTime;
    public String tag;
    public long loadTime;
    public long showTime;
    public int resultCode;
    public long startTime;
    public String label;
    public String source;
    public String model;
    public String extra;
    public String content;

    public static AdStateSource fromJson(JSONObject jsonObject) {
        // A null input gives null rather than an empty record. Keys absent from the object leave
        // numbers at 0, booleans false and strings empty, as the opt methods' defaults.
        if (jsonObject == null) {
            return null;
        }

        AdStateSource stateSource = new AdStateSource();
        stateSource.id = jsonObject.optLong(StringHelper.getString(""));
        stateSource.name = jsonObject.optString(StringHelper.getString(""));
        stateSource.url = jsonObject.optString(StringHelper.getString(""));
        stateSource.time = jsonObject.optLong(StringHelper.getString(""));
        stateSource.enabled = jsonObject.optBoolean(StringHelper.getString(""));
        stateSource.status = jsonObject.optInt(StringHelper.getString(""));
        stateSource.type = jsonObject.optInt(StringHelper.getString(""));
        stateSource.sendTime = jsonObject.optLong(StringHelper.getString(""));
        stateSource.tag = jsonObject.optString(StringHelper.getString(""));

        stateSource.loadTime = jsonObject.optLong(StringHelper.getString(""));
        stateSource.showTime = jsonObject.optLong(StringHelper.getString(""));
        stateSource.resultCode = jsonObject.optInt(StringHelper.getString(""));
        stateSource.startTime = jsonObject.optLong(StringHelper.getString(""));
        stateSource.label = jsonObject.optString(StringHelper.getString(""));

        stateSource.source = jsonObject.optString(StringHelper.getString(""));
        stateSource.model = jsonObject.optString(StringHelper.getString(""));
        stateSource.extra = jsonObject.optString(StringHelper.getString(""));
        stateSource.content = jsonObject.optString(StringHelper.getString(""));

        return stateSource;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public JSONObject toJson() {
        // If a put fails, the JSONException goes to mq.d and the object filled so far is still
        // returned, so it may lack the later keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringHelper.getString(""), id);
            jsonObject.put(StringHelper.getString(""), name);
            jsonObject.put(StringHelper.getString(""), url);
            jsonObject.put(StringHelper.getString(""), time);
            jsonObject.put(StringHelper.getString(""), enabled);
            jsonObject.put(StringHelper.getString(""), status);
            jsonObject.put(StringHelper.getString(""), type);
            jsonObject.put(StringHelper.getString(""), sendTime);
            jsonObject.put(StringHelper.getString(""), tag);

            jsonObject.put(StringHelper.getString(""), loadTime);
            jsonObject.put(StringHelper.getString(""), showTime);
            jsonObject.put(StringHelper.getString(""), resultCode);
            jsonObject.put(StringHelper.getString(""), startTime);
            jsonObject.put(StringHelper.getString(""), label);

            jsonObject.put(StringHelper.getString(""), source);
            jsonObject.put(StringHelper.getString(""), model);
            jsonObject.put(StringHelper.getString(""), extra);
            jsonObject.put(StringHelper.getString(""), content);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }

        return jsonObject;
    }

    // Requires an enabled state with a positive show time; status 5 always counts, status 0 only when lenient.
    public boolean isAvailable(boolean lenient) {
        // For example, an enabled record with showTime 100 and status 0 gives true when lenient
        // and false otherwise. Status 5 gives true in both cases, and showTime 0 gives false in
        // both.
        boolean ready = enabled && (showTime > 0);
        if (lenient) {
            return ready && ((status == 0) || (status == 5));
        } else {
            return ready && (status == 5);
        }
    }

    public int getType() {
        return type;
    }

    public JSONObject toBriefJson() {
        // Leaves out enabled, status, resultCode, startTime, label, source, model and content, so
        // a record rebuilt from this output with fromJson has those fields at their defaults.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringHelper.getString(""), id);
            jsonObject.put(StringHelper.getString(""), name);
            jsonObject.put(StringHelper.getString(""), url);
            jsonObject.put(StringHelper.getString(""), time);
            jsonObject.put(StringHelper.getString(""), type);
            jsonObject.put(StringHelper.getString(""), tag);

            jsonObject.put(StringHelper.getString(""), loadTime);
            jsonObject.put(StringHelper.getString(""), showTime);
            jsonObject.put(StringHelper.getString(""), sendTime);
            jsonObject.put(StringHelper.getString(""), extra);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }

        return jsonObject;
    }
}
