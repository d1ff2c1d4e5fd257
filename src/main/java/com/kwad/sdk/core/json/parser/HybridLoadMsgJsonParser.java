/*
 * Copies a HybridLoadMsg to and from a JSON object, field by field: six strings (sceneId,
 * h5Version, interval, failReason, url, packageUrl) and three ints (loadType, state, failState).
 * loadFromJson reads each field with the opt getters, so an absent key gives "" or 0 instead of
 * throwing. saveToJson writes a field only when it is non-empty or non-zero. Because those two
 * defaults match, a message written and read back keeps its values, with a missing key standing
 * for "" or 0. parseJson and toJson cast the JsonModel to HybridLoadMsg and forward.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class HybridLoadMsgJsonParser implements JsonConverter {
    public static void loadFromJson(HybridLoadMsg hybridLoadMsg, JSONObject jSONObject) {
        // With a null object the message keeps its current field values.
        if (jSONObject == null) {
            return;
        }
        hybridLoadMsg.sceneId = jSONObject.optString(StringHelper.getString(""));
        // optString returns the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
            hybridLoadMsg.sceneId = "";
        }
        hybridLoadMsg.h5Version = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
            hybridLoadMsg.h5Version = "";
        }
        // optInt gives 0 when the key is missing or its value can't be read as a number, and
        // converts a numeric string such as "3" to 3.
        hybridLoadMsg.loadType = jSONObject.optInt(StringHelper.getString(""));
        hybridLoadMsg.state = jSONObject.optInt(StringHelper.getString(""));
        // interval is held as a string, so a numeric JSON value is stored as its text, for example
        // 1500 becomes "1500".
        hybridLoadMsg.interval = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
            hybridLoadMsg.interval = "";
        }
        hybridLoadMsg.failState = jSONObject.optInt(StringHelper.getString(""));
        hybridLoadMsg.failReason = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
            hybridLoadMsg.failReason = "";
        }
        hybridLoadMsg.url = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
            hybridLoadMsg.url = "";
        }
        hybridLoadMsg.packageUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    public static JSONObject saveToJson(HybridLoadMsg hybridLoadMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String sceneId = hybridLoadMsg.sceneId;
        // Null and "" are both left out of the output, so the reader finds no key and loadFromJson
        // sets the field back to "".
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), hybridLoadMsg.sceneId);
        }
        String h5Version = hybridLoadMsg.h5Version;
        if (h5Version != null && !h5Version.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), hybridLoadMsg.h5Version);
        }
        // A zero int is omitted; on reload optInt gives 0 for the missing key, so zero survives
        // the round trip without being written.
        if (hybridLoadMsg.loadType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), hybridLoadMsg.loadType);
        }
        if (hybridLoadMsg.state != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), hybridLoadMsg.state);
        }
        String interval = hybridLoadMsg.interval;
        if (interval != null && !interval.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), hybridLoadMsg.interval);
        }
        if (hybridLoadMsg.failState != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), hybridLoadMsg.failState);
        }
        String failReason = hybridLoadMsg.failReason;
        if (failReason != null && !failReason.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), hybridLoadMsg.failReason);
        }
        String url = hybridLoadMsg.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), hybridLoadMsg.url);
        }
        String packageUrl = hybridLoadMsg.packageUrl;
        if (packageUrl != null && !packageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), hybridLoadMsg.packageUrl);
        }
        // Returns the object that was passed in with these keys added, or a new one when null was
        // passed.
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        loadFromJson((HybridLoadMsg) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return saveToJson((HybridLoadMsg) model, jSONObject);
    }
}
