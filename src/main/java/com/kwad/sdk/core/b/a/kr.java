/*
 * Converts a StatusInfo made of two ints, aGb and aGc, nested SplashAdInfo and NativeAdRequestInfo
 * objects, and the aGf list of f items. The static a parses and the static b serializes. Nested
 * objects are handed to their own parseJson and to JsonUtils.putModel. The overrides cast the
 * generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.request.model.StatusInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class kr implements JsonConverter {
    public static void a(StatusInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing int key gives 0, which matches b's rule of leaving zeros out.
        json.aGb = jsonObject.optInt(StringHelper.getString(""));
        json.aGc = jsonObject.optInt(StringHelper.getString(""));
        // Both nested objects are recreated on each parse, even if their key is absent and
        // parseJson receives null.
        json.aGd = new StatusInfo.SplashAdInfo();
        json.aGd.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        json.aGe = new StatusInfo.NativeAdRequestInfo();
        json.aGe.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        // aGf is replaced with a new list, so after any parse with a non-null object it is empty
        // rather than null when the array is missing. Each element is parsed into a new f and
        // added even when optJSONObject returns null for a non-object element. For example, a
        // three-element array holding one string still yields three items.
        json.aGf = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray(StringHelper.getString(""));
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                com.kwad.sdk.core.response.json.JsonParsable item = new com.kwad.sdk.core.request.model.f();
                item.parseJson(array.optJSONObject(i));
                json.aGf.add((com.kwad.sdk.core.request.model.f) item);
            }
        }
    }

    public static JSONObject b(StatusInfo json, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (json.aGb != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.aGb);
        }
        if (json.aGc != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.aGc);
        }
        // Nested models and the list are passed on without the zero checks used for aGb and aGc.
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject, StringHelper.getString(""), json.aGd);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject, StringHelper.getString(""), json.aGe);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), json.aGf);
        return jsonObject;
    }

    @Override
    public final void a(JsonModel model, JSONObject jsonObject) {
        a((StatusInfo) model, jsonObject);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject jsonObject) {
        return b((StatusInfo) model, jsonObject);
    }
}
