/*
 * Reads and writes the four fields of a d model (status, materialType, materialUrl, bi) against a
 * JSONObject, with the interface methods casting and forwarding to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class dx implements JsonConverter {

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((com.kwad.components.ad.draw.a.d)model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.components.ad.draw.a.d)model, json);
    }

    /**
     * A null json leaves the model untouched, and absent keys read as 0 or as an empty string.
     */
    public static void a(com.kwad.components.ad.draw.a.d info, JSONObject json) {
        if (json == null)
            return;
        info.status = json.optInt(StringHelper.getString(""));
        info.materialType = json.optInt(StringHelper.getString(""));
        info.materialUrl = json.optString(StringHelper.getString(""));
        // The text "null" that optString yields for a JSON null is replaced by an empty string.
        if (JSONObject.NULL.toString().equals(info.materialUrl))
            info.materialUrl = "";
        info.bi = json.optLong(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.components.ad.draw.a.d info, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        // Zero numbers and a null or empty materialUrl are left out, matching the values the
        // reader assigns when a key is absent.
        if (info.status != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.status);
        if (info.materialType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.materialType);
        if (info.materialUrl != null && !info.materialUrl.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.materialUrl);
        if (info.bi != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.bi);
        return result;
    }
}
