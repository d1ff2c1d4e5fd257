/*
 * Maps the text field of a ShowToastHandler.ToastParams to and from JSON, under a key taken from
 * StringHelper.getString. Reading turns a JSON null into an empty string, and writing skips null
 * or empty text, so an empty message produces no key at all.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.client.ShowToastHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class JsTextParser implements JsonConverter {

    /**
     * A null JSON object returns early and keeps the current text.
     */
    public static void fromJson(ShowToastHandler.ToastParams object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        object.text = jsonObject.optString(StringHelper.getString(""));
        // For a JSON null, optString yields the four-letter text "null". It is reset to "" so that
        // it does not show as a message.
        if (JSONObject.NULL.toString().equals(object.text)) {
            object.text = "";
        }
    }

    /**
     * Returns the JSONObject it was given with the key added, or a new one if null was passed.
     */
    public static JSONObject toJson(ShowToastHandler.ToastParams object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (object.text != null && !object.text.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.text);
        }
        return jsonObject;
    }

    /**
     * Casts without checking; a model of another type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((ShowToastHandler.ToastParams) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((ShowToastHandler.ToastParams) model, jsonObject);
    }
}
