/*
 * Wraps one cached event as a JSON object under a random UUID actionId, filling params with the
 * log id, the log text, the event timestamp and that id; toJson hands back the live params object
 * and toString its text.
 */
package com.kwad.sdk.report;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

import com.kwad.sdk.utils.JsonUtils;

import app.download.core.StringHelper;

public final class ActionRecord implements JsonModel {

    public JSONObject params = new JSONObject();

    public String actionId;

    public ActionRecord(String actionKey, String logJson, SampleEvent event) {
        // A new UUID on each construction, so two records for the same event never collide in
        // ActionCache's map.
        actionId = UUID.randomUUID().toString();
        JSONObject commonParams = SampleManager.getInstance().getDeviceInfo().getCommonParams();
        Iterator<String> it = commonParams.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object value = commonParams.opt(key);
            JsonUtils.copyValue(commonParams, key, value);
        }
        JsonUtils.putValue(params, StringHelper.getString(""), actionKey);
        JsonUtils.putValue(params, StringHelper.getString(""), logJson);
        JsonUtils.putValue(params, StringHelper.getString(""), event.timestamp);
        JsonUtils.putValue(params, StringHelper.getString(""), actionId);
    }

    /**
     * Returns the field itself rather than a copy, so changes made by a caller show up in this
     * record.
     */
    @Override
    public final JSONObject toJson() {
        return params;
    }

    @NonNull
    @Override
    public final String toString() {
        return params.toString();
    }

}
