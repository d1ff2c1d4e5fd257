/*
 * Converts the c type's x and y doubles and its width and height ints to and from JSON; the
 * overrides cast a JsonModel and delegate to the static reader a and writer b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

// Reads and writes position and size fields from and to JSON.
public final class cg implements JsonConverter {
    public static void a(com.kwad.sdk.core.webview.d.b.c viewRect, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optDouble returns NaN when the key is missing or not numeric, so absent coordinates read
        // as NaN rather than 0, unlike the int fields below, which read as 0.
        viewRect.x = jSONObject.optDouble(StringHelper.getString(""));
        viewRect.y = jSONObject.optDouble(StringHelper.getString(""));
        viewRect.width = jSONObject.optInt(StringHelper.getString(""));
        viewRect.height = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.sdk.core.webview.d.b.c viewRect, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        double x = viewRect.x;
        // Only a value equal to 0.0 is skipped; -0.0 also compares equal to 0.0 and is skipped
        // too.
        if (x != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), x);
        }
        double y = viewRect.y;
        if (y != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), y);
        }
        int width = viewRect.width;
        // A zero width or height is left out, and the reader turns the missing key back into 0.
        if (width != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), width);
        }
        int height = viewRect.height;
        if (height != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), height);
        }
        return jSONObject;
    }

    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((com.kwad.sdk.core.webview.d.b.c) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((com.kwad.sdk.core.webview.d.b.c) jsonModel, jSONObject);
    }
}
