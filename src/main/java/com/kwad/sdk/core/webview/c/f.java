/*
 * Wraps another JsonModel as a reply payload: toJson writes a result code and nests the wrapped
 * model under its own key.
 */
package com.kwad.sdk.core.webview.c;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class f implements JsonModel {
    public final int result;
    public final JsonModel aLc;

    public f(JsonModel jsonModel) {
        // Always 1, unlike e, whose code is chosen by the caller, so every instance carries the
        // same result code.
        this.result = 1;
        this.aLc = jsonModel;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), this.result);
        JsonUtils.putModel(jSONObject, StringHelper.getString(""), this.aLc);
        return jSONObject;
    }
}
