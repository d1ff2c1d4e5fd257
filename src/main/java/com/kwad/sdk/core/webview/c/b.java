/*
 * Carries three string fields to and from a JSON object: parseJson reads each one with optString,
 * and toJson writes them back with JsonUtils.putValue.
 */
package com.kwad.sdk.core.webview.c;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class b implements JsonModel {
    public String aLa;
    public String aLb;
    public String data;

    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
        // A null object leaves all fields as they were, so earlier values survive.
        if (jSONObject == null) {
            return;
        }
        // For a missing key, optString gives an empty string rather than null, so after a parse
        // these fields are not null.
        this.aLa = jSONObject.optString(StringHelper.getString(""));
        this.data = jSONObject.optString(StringHelper.getString(""));
        this.aLb = jSONObject.optString(StringHelper.getString(""));
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), this.aLa);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), this.data);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), this.aLb);
        return jSONObject;
    }
}
