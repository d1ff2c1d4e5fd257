/*
 * Converts the boolean field aey of the q model to and from a JSONObject. The JsonConverter
 * overrides cast the generic model to q and delegate to the static methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class im implements JsonConverter {
    public static void a(com.kwad.components.core.webview.tachikoma.c.q tachikomaFlagInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false for an absent key and replaces any earlier value.
        tachikomaFlagInfo.aey = json.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.components.core.webview.tachikoma.c.q tachikomaFlagInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean flag = tachikomaFlagInfo.aey;
        // Only true is written. False, which is also what a reads for an absent key, leaves the
        // key out.
        if (flag) {
            JsonUtils.putValue(json, StringHelper.getString(""), flag);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel model, JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.c.q) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.c.q) model, json);
    }
}
