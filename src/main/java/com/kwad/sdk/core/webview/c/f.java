package com.kwad.sdk.core.webview.c;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class f implements b_2 {
    public final int result;
    public final b_2 aLc;

    public f(b_2 jsonModel) {
        this.result = 1;
        this.aLc = jsonModel;
    }

    @Override // com.kwad.sdk.core.b_2
    public final void parseJson(@Nullable JSONObject jSONObject) {
    }

    @Override // com.kwad.sdk.core.b_2
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), this.result);
        JsonUtils.putModel(jSONObject, StringHelper.getString(""), this.aLc);
        return jSONObject;
    }
}
