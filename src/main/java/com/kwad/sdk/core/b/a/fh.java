/*
 * Maps an AdInfo.H5Config to and from a JSONObject: the static a fills the model from an object,
 * the static b writes the model into one, and the two overrides cast a JsonModel and forward to
 * them. On write, ints equal to 0, a null or empty tagTip and a false
 * aggregateMiddlePageShowPathSwitch are left out, and a read turns each missing key back into 0,
 * empty or false.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class fh implements JsonConverter {
    /**
     * Every key overwrites its field, so a key absent from the object resets the field to 0, empty
     * or false rather than keeping the old value; a null object leaves the model untouched.
     */
    public static void a(AdInfo.H5Config h5Config, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        h5Config.apiMisTouch = jsonObject.optInt(StringHelper.getString(""));
        h5Config.apiAdTag = jsonObject.optInt(StringHelper.getString(""));
        h5Config.apiBreathLamp = jsonObject.optInt(StringHelper.getString(""));
        h5Config.tagTip = jsonObject.optString(StringHelper.getString(""));
        // a JSON null read as text is stored as an empty string
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        h5Config.aggregateMiddlePageShowPathSwitch = jsonObject.optBoolean(StringHelper.getString(""));
        // The fallback is parsed from a string on every call, even when the key is present;
        // Boolean parsing yields true only for the text true in any letter case.
        h5Config.deeplinkOptimizeSwitch = jsonObject.optBoolean(StringHelper.getString(""), new Boolean(StringHelper.getString("")).booleanValue());
    }

    /**
     * Writes into the given object and returns that same instance, or a new one when given null.
     */
    public static JSONObject b(AdInfo.H5Config h5Config, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int misTouch = h5Config.apiMisTouch;
        if (misTouch != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), misTouch);
        }
        int adTag = h5Config.apiAdTag;
        if (adTag != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), adTag);
        }
        int breathLamp = h5Config.apiBreathLamp;
        if (breathLamp != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), breathLamp);
        }
        String tagTip = h5Config.tagTip;
        if (tagTip != null && !tagTip.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), h5Config.tagTip);
        }
        boolean showPathSwitch = h5Config.aggregateMiddlePageShowPathSwitch;
        if (showPathSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), showPathSwitch);
        }
        // Unlike the other fields this one is always written, so a read gets the stored value
        // instead of the parsed fallback used for a missing key.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), h5Config.deeplinkOptimizeSwitch);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel jsonModel, JSONObject jsonObject) {
        a((AdInfo.H5Config) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel jsonModel, JSONObject jsonObject) {
        return b((AdInfo.H5Config) jsonModel, jsonObject);
    }
}
