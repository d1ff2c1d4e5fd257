/*
 * Moves the four fields of a TachikomaActionInfo between the model and a JSONObject, using keys
 * from StringHelper.getString. There are two strings, actionName and actionUrl, and two ints,
 * actionType and actionCount. On read, a missing or null string becomes "" and a missing number
 * becomes 0. On write, those same defaults are skipped, so a round trip keeps each value. The
 * JsonConverter methods cast the JsonModel and call the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaActionParser implements JsonConverter {

    /**
     * A null JSON object leaves the model unchanged; otherwise all four fields are overwritten.
     */
    public static void fromJson(TachikomaActionInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        object.actionName = jsonObject.optString(StringHelper.getString(""));
        // optString turns a JSON null into the text "null"; it is replaced here with "".
        if (JSONObject.NULL.toString().equals(object.actionName)) {
            object.actionName = "";
        }
        // optInt yields 0 for a missing or non-numeric value and truncates fractions, so 4.6
        // becomes 4.
        object.actionType = jsonObject.optInt(StringHelper.getString(""));
        object.actionCount = jsonObject.optInt(StringHelper.getString(""));
        object.actionUrl = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(object.actionUrl)) {
            object.actionUrl = "";
        }
    }

    public static JSONObject toJson(TachikomaActionInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Strings are written only when non-null and non-empty, and ints only when non-zero. For
        // example, {actionName "", actionType 2} produces just the actionType key.
        if (object.actionName != null && !object.actionName.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.actionName);
        }
        if (object.actionType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.actionType);
        }
        if (object.actionCount != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.actionCount);
        }
        if (object.actionUrl != null && !object.actionUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.actionUrl);
        }
        return jsonObject;
    }

    /**
     * A JsonModel that is not a TachikomaActionInfo throws ClassCastException on this cast.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((TachikomaActionInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((TachikomaActionInfo) model, jsonObject);
    }
}
