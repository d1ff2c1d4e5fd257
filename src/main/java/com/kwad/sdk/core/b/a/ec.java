/*
 * Converts the nested a_2 class of c_2, holding an int code and a String msg, to and from a
 * JSONObject; the interface overloads cast and forward to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.adlog.c_2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ec implements JsonConverter {

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((c_2.a_2)model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((c_2.a_2)model, json);
    }

    public static void a(c_2.a_2 info, JSONObject json) {
        if (json == null)
            return;
        // Absent keys give code 0 and an empty msg. A JSON null msg, which optString returns as
        // "null", also becomes empty.
        info.code = json.optInt(StringHelper.getString(""));
        info.msg = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.msg))
            info.msg = "";
    }

    public static JSONObject b(c_2.a_2 info, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        // A zero code and an empty msg are omitted, matching those read defaults.
        if (info.code != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.code);
        if (info.msg != null && !info.msg.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.msg);
        return result;
    }
}
