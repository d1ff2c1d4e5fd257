/*
 * Builds the aUI list of e (package m.b.a) from a JSON array. Each element is parsed into a new d
 * through that item's parseJson. The list is written back with JsonUtils.putValue. The overrides
 * cast the generic model and call the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kq implements JsonConverter {
    public static void a(com.kwad.sdk.m.b.a.e json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh list replaces aUI on every parse with non-null input. A missing or non-array key
        // therefore leaves an empty list, not null.
        json.aUI = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray(StringHelper.getString(""));
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                com.kwad.sdk.core.response.json.JsonParsable item = new com.kwad.sdk.m.b.a.d();
                // optJSONObject(i) gives null for an element that is not an object, yet the item
                // is still added. The list length therefore equals the array length.
                item.parseJson(array.optJSONObject(i));
                json.aUI.add((com.kwad.sdk.m.b.a.d) item);
            }
        }
    }

    public static JSONObject b(com.kwad.sdk.m.b.a.e json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The list is written without a null or empty check, unlike the scalar fields in the other
        // converters here.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.aUI);
        return jsonObject;
    }

    @Override
    public final void a(JsonModel model, JSONObject jsonObject) {
        a((com.kwad.sdk.m.b.a.e) model, jsonObject);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject jsonObject) {
        return b((com.kwad.sdk.m.b.a.e) model, jsonObject);
    }
}
