/*
 * Converts a splash slide info between JSON and its model: title, subtitle, style, convertDistance
 * and a nested DownloadTexts object. The static a parses, the static b serializes, and the
 * overrides route the generic JsonModel calls to them. The nested object is handled by its own
 * parseJson and by JsonUtils.putModel.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kk implements JsonConverter {
    public static void a(AdMatrixInfo.SplashSlideInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both title and subtitle replace the text "null", which optString yields for a JSON null,
        // with "".
        json.title = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.title)) {
            json.title = "";
        }
        json.subtitle = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(json.subtitle)) {
            json.subtitle = "";
        }
        json.style = jsonObject.optInt(StringHelper.getString(""));
        json.convertDistance = jsonObject.optInt(StringHelper.getString(""));
        // A new DownloadTexts is created on every parse and replaces any earlier one. This happens
        // even when the nested key is absent and optJSONObject hands parseJson a null.
        json.downloadTexts = new AdMatrixInfo.DownloadTexts();
        json.downloadTexts.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject b(AdMatrixInfo.SplashSlideInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, and ints only when non-zero, so
        // default values are omitted.
        if (json.title != null && !json.title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.title);
        }
        if (json.subtitle != null && !json.subtitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.subtitle);
        }
        if (json.style != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.style);
        }
        if (json.convertDistance != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.convertDistance);
        }
        // Unlike the scalar fields, downloadTexts is passed to putModel without a null check.
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject, StringHelper.getString(""), json.downloadTexts);
        return jsonObject;
    }

    @Override
    public final void a(JsonModel model, JSONObject jsonObject) {
        a((AdMatrixInfo.SplashSlideInfo) model, jsonObject);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject jsonObject) {
        return b((AdMatrixInfo.SplashSlideInfo) model, jsonObject);
    }
}
