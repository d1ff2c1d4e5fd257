/*
 * Converts the playableExtraData string of the a_2 model to and from a JSONObject. The
 * JsonConverter overrides cast the generic model and delegate to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ip implements JsonConverter {
    /**
     * A null json leaves the model unchanged; otherwise the field is always overwritten.
     */
    public static void a(com.kwad.components.core.webview.jshandler.ag.a_2 playableExtraInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        playableExtraInfo.playableExtraData = json.optString(StringHelper.getString(""));
        // The text "null", which is the value of JSONObject.NULL.toString(), becomes an empty
        // string so the field never holds that literal.
        if (JSONObject.NULL.toString().equals(playableExtraInfo.playableExtraData)) {
            playableExtraInfo.playableExtraData = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a new one, and returns it.
     */
    public static JSONObject b(com.kwad.components.core.webview.jshandler.ag.a_2 playableExtraInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String playableExtraData = playableExtraInfo.playableExtraData;
        // Null and empty strings are skipped, so a value that a read as empty produces no key
        // here.
        if (playableExtraData != null && !playableExtraData.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), playableExtraInfo.playableExtraData);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel model, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.ag.a_2) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.ag.a_2) model, json);
    }
}
