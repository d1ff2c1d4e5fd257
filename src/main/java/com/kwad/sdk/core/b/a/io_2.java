/*
 * Converts the single int field adO of the h.b model to and from a JSONObject. The JsonConverter
 * overrides cast the generic model and delegate to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class io_2 implements JsonConverter {
    public static void a(com.kwad.components.core.webview.tachikoma.b.h.b visibilityParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for an absent key and replaces any earlier value.
        visibilityParams.adO = json.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.components.core.webview.tachikoma.b.h.b visibilityParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int value = visibilityParams.adO;
        // Zero is left out, matching what a reads for an absent key. For example, adO 5 writes the
        // key with value 5, while adO 0 writes nothing.
        if (value != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), value);
        }
        return json;
    }

    /**
     * Passing a model of another type makes the cast throw ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel model, JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.b.h.b) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.b.h.b) model, json);
    }
}
