/*
 * Converts a CreativeHandler.CreativeInfo, made of a creative id and an ad style, to and from a
 * JSONObject. Unlike the other parsers, it gives explicit fallbacks on read and writes both fields
 * unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CreativeParser implements JsonConverter {
    public static void parseJson(CreativeHandler.CreativeInfo creativeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each fallback is built from a string with new Long or new Integer on every call, even
        // when the key exists. That string must be a decimal number, or the constructor throws
        // NumberFormatException.
        creativeInfo.creativeId = json.optLong(StringHelper.getString(""), new Long(StringHelper.getString("")).longValue());
        creativeInfo.adStyle = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
    }

    public static JSONObject toJson(CreativeHandler.CreativeInfo creativeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both values are written even when zero, so the output always carries the two keys.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), creativeInfo.creativeId);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), creativeInfo.adStyle);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((CreativeHandler.CreativeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CreativeHandler.CreativeInfo) model, json);
    }
}
