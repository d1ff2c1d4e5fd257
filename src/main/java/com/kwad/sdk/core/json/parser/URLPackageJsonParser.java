/*
 * Maps a URLPackage's int page and String identity to and from a JSONObject, with keys returned by
 * StringHelper.getString. toJson skips a zero page and a null or empty identity, and parseJson
 * fills those back as 0 and "". The JsonModel overrides cast and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class URLPackageJsonParser implements JsonConverter {
    public static void parseJson(URLPackage urlPackage, JSONObject json) {
        if (json != null) {
            urlPackage.page = json.optInt(StringHelper.getString(""));
            urlPackage.identity = json.optString(StringHelper.getString(""));
            // Turns the text of JSONObject.NULL, which optString can return for a JSON null, into
            // "", so identity is left out on the next toJson.
            if (JSONObject.NULL.toString().equals(urlPackage.identity)) {
                urlPackage.identity = "";
            }
        }
    }

    public static JSONObject toJson(URLPackage urlPackage, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (urlPackage.page != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), urlPackage.page);
        }
        if (!(urlPackage.identity == null || urlPackage.identity.equals(""))) {
            JsonUtils.putValue(json, StringHelper.getString(""), urlPackage.identity);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((URLPackage) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((URLPackage) jsonModel, json);
    }
}
