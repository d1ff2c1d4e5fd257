/*
 * Maps the four string fields aKO, aKP, aKQ and aKR of a webview b.a.a_2 model to and from a
 * JSONObject. The static a reads them and the static b writes each one only when it is neither
 * null nor empty; the overrides cast a JsonModel and forward to them.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class fm implements JsonConverter {
    /**
     * Each field is overwritten even when its key is absent, becoming an empty string; a null
     * object leaves the model unchanged.
     */
    public static void a(com.kwad.sdk.core.webview.b.a.a_2 page, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        page.aKO = jsonObject.optString(StringHelper.getString(""));
        // a JSON null read as text is stored as an empty string
        if (JSONObject.NULL.toString().equals(page.aKO)) {
            page.aKO = "";
        }
        page.aKP = jsonObject.optString(StringHelper.getString(""));
        // The check also turns a real string whose text is null into an empty string, since it
        // compares text and not the JSON value's kind.
        if (JSONObject.NULL.toString().equals(page.aKP)) {
            page.aKP = "";
        }
        page.aKQ = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(page.aKQ)) {
            page.aKQ = "";
        }
        page.aKR = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(page.aKR)) {
            page.aKR = "";
        }
    }

    /**
     * Adds keys into the given object and returns that same instance, or a new one when given
     * null; page must not be null.
     */
    public static JSONObject b(com.kwad.sdk.core.webview.b.a.a_2 page, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String pageName = page.aKO;
        if (pageName != null && !pageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), page.aKO);
        }
        String pageUrl = page.aKP;
        if (pageUrl != null && !pageUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), page.aKP);
        }
        String pageVersion = page.aKQ;
        if (pageVersion != null && !pageVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), page.aKQ);
        }
        String pageHash = page.aKR;
        if (pageHash != null && !pageHash.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), page.aKR);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel jsonModel, JSONObject jsonObject) {
        a((com.kwad.sdk.core.webview.b.a.a_2) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel jsonModel, JSONObject jsonObject) {
        return b((com.kwad.sdk.core.webview.b.a.a_2) jsonModel, jsonObject);
    }
}
