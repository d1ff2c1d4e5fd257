/*
 * Reads and writes the creativeId long of a jshandler ao.b model through a JSONObject, with
 * overrides that cast a JsonModel and forward to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class fi implements JsonConverter {
    public static void a(com.kwad.components.core.webview.jshandler.ao.b creativeParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric key yields the fallback, which new Long parses from a string on
        // every call and which throws NumberFormatException if that text is not a decimal long.
        creativeParams.creativeId = jsonObject.optLong(StringHelper.getString(""), new Long(StringHelper.getString("")).longValue());
    }

    public static JSONObject b(com.kwad.components.core.webview.jshandler.ao.b creativeParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Written unconditionally, even when 0, so a read gets this value rather than the parsed
        // fallback.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), creativeParams.creativeId);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel jsonModel, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.ao.b) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.ao.b) jsonModel, jsonObject);
    }
}
