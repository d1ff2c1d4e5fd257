/*
 * An immutable result holder that pairs an integer code with a message string; it is only ever
 * written out to JSON.
 */
package com.kwad.sdk.core.webview.c;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class e implements JsonModel {
    public final int result;
    public final String arK;

    public e(int i, String str) {
        this.result = i;
        this.arK = str;
    }

    /**
     * Left empty because both fields are final and are set once in the constructor.
     */
    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), this.result);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), this.arK);
        return jSONObject;
    }
}
