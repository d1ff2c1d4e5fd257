/*
 * Event record of a name, type, source and value serialized to JSON, plus two optional extras that
 * are written only for one particular source. The constructor and setAll set the same four fields,
 * so an instance can be refilled and reused. The extras are set separately and keep their values
 * across setAll.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class TrackEvent {
    public String value;
    public String name;
    public String type;
    public String source;

    public String extraInfo;
    public String extraData;

    public TrackEvent(String type, String value, String name, String source) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.source = source;
    }

    public JSONObject toJson() {
        JSONObject j = new JSONObject();
        try {
            // Chained puts; a null field drops its key from the result.
            j.put(StringHelper.getString(""), name)
                    .put(StringHelper.getString(""), type)
                    .put(StringHelper.getString(""), source)
                    .put(StringHelper.getString(""), value);
            // The isEmpty check guards the equals call against a null source. Each extra is added
            // only when that source matches and the extra is non-empty.
            if (!TextUtils.isEmpty(source) && source.equals(StringHelper.getString(""))) {
                if (!TextUtils.isEmpty(extraInfo)) {
                    j.put(StringHelper.getString(""), extraInfo);
                }
                if (!TextUtils.isEmpty(extraData)) {
                    j.put(StringHelper.getString(""), extraData);
                }
            }
        } catch (Exception e) {

        }
        // After an exception, the object comes back with whichever keys were put before it.
        return j;
    }

    public void setAll(String type, String value, String name, String source) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.source = source;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        JSONObject j = this.toJson();
        // Gives "" when no keys were written, for example when all four fields are null; otherwise
        // it gives the JSON text.
        return j.length() > 0 ? j.toString() : "";
    }

    public void setExtraInfo(String info) {
        this.extraInfo = info;
    }

    public void setExtraData(String data) {
        this.extraData = data;
    }

}
