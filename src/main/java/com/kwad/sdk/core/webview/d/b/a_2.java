/*
 * A request model parsed from a web page's JSON. The base JsonParsable.parseJson runs first.
 * Afterwards, if kr and aLk are both still zero, two ints and a boolean are copied from a nested
 * object, and an AdTemplate is built from a string field that holds JSON. Kh reports whether abd
 * equals 1.
 */
package com.kwad.sdk.core.webview.d.b;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ObjectUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

@KsJson
public final class a_2 extends com.kwad.sdk.core.response.json.JsonParsable {
    public String MW;
    @Deprecated
    public boolean Mu;
    public int aLj;
    public int aLk;
    @Deprecated
    public boolean abb;
    public int abd;
    public d abe;
    public AdTemplate adTemplate;
    public int kr;
    /**
     * These defaults stay in place unless parsing sets the fields.
     */
    public boolean MI = true;
    public long creativeId = -1;
    public int adStyle = -1;
    public boolean aLl = false;
    public boolean aLm = false;

    public final boolean Kh() {
        return 1 == this.abd;
    }

    @Override // com.kwad.sdk.core.response.json.JsonParsable
    public final void parseJson(@Nullable JSONObject jSONObject) {
        super.parseJson(jSONObject);
        try {
            // Read the nested values only when they were not set yet
            if (this.kr == 0 && this.aLk == 0) {
                if (jSONObject != null && jSONObject.has(StringHelper.getString(""))) {
                    JSONObject innerObject = jSONObject.optJSONObject(StringHelper.getString(""));
                    // getInt throws when the key is missing or not numeric, and optJSONObject can
                    // return null; either failure is swallowed by the outer catch, leaving the
                    // later fields and adTemplate unset.
                    this.kr = innerObject.getInt(StringHelper.getString(""));
                    this.aLk = innerObject.getInt(StringHelper.getString(""));
                    this.aLl = innerObject.optBoolean(StringHelper.getString(""));
                }
                // This line is reached even when jSONObject is null; the resulting
                // NullPointerException is swallowed by the outer catch.
                String optString = jSONObject.optString(StringHelper.getString(""));
                if (!ObjectUtils.isNullString(optString)) {
                    try {
                        JSONObject templateJson = new JSONObject(optString);
                        this.adTemplate = new AdTemplate();
                        this.adTemplate.parseJson(templateJson);
                    } catch (JSONException e) {
                        ServiceProvider.reportSdkCaughtException(e);
                    }
                }
            }
        } catch (Throwable th) {
        }
    }
}
