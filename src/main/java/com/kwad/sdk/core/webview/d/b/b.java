/*
 * A request model holding two strings and an AdTemplate. After the base parse, a string field is
 * read. Unless ObjectUtils treats that string as null, it is parsed as JSON into a new AdTemplate.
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
public final class b extends com.kwad.sdk.core.response.json.JsonParsable {
    public String aLn;
    public AdTemplate adTemplate;
    public String extra;

    @Override // com.kwad.sdk.core.response.json.JsonParsable
    public final void parseJson(@Nullable JSONObject jSONObject) {
        super.parseJson(jSONObject);
        try {
            // A null jSONObject throws here, and the outer catch swallows it, so adTemplate is
            // left unset.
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
        } catch (Throwable th) {
        }
    }
}
