/*
 * Maps the single packageName string of a PackageInfoHandler.PackageInfoParams to and from JSON.
 * loadFromJson reads it with optString, so a missing key gives "". saveToJson writes it only when
 * it is neither null nor empty, and parseJson and toJson cast and forward.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageInfoParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class PackageInfoJsonParser implements JsonConverter {
    public static void loadFromJson(PackageInfoParams packageInfoParams, JSONObject jSONObject) {
        // A null object leaves packageName unchanged.
        if (jSONObject == null) {
            return;
        }
        packageInfoParams.packageName = jSONObject.optString(StringHelper.getString(""));
        // optString returns the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(packageInfoParams.packageName)) {
            packageInfoParams.packageName = "";
        }
    }

    public static JSONObject saveToJson(PackageInfoParams packageInfoParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String packageName = packageInfoParams.packageName;
        // Skipping "" here matches the read side: a missing key reads back as "", so the value is
        // kept across a round trip.
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), packageInfoParams.packageName);
        }
        // Returns the given object, or a new one when null was passed, which may end up with no
        // keys at all.
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        loadFromJson((PackageInfoParams) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return saveToJson((PackageInfoParams) model, jSONObject);
    }
}
