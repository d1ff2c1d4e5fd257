/*
 * Converts AdMatrixInfo.RotateDegreeInfo, a pair of int fields rotateDegree and direction, to and
 * from JSON. Reading overwrites both, with 0 for absent keys, and writing leaves zeros out, so a
 * zero value and a missing key are treated alike.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ji implements JsonConverter {
    public static void a(AdMatrixInfo.RotateDegreeInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.rotateDegree = json.optInt(StringHelper.getString(""));
        info.direction = json.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(AdMatrixInfo.RotateDegreeInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int rotateDegree = info.rotateDegree;
        // A rotateDegree of 0 produces no key; any non-zero value, negative included, is written.
        if (rotateDegree != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.rotateDegree);
        }
        int direction = info.direction;
        if (direction != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.direction);
        }
        return json;
    }

    /**
     * Casts the generic model, so a JsonModel of another type throws ClassCastException here.
     */
    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((AdMatrixInfo.RotateDegreeInfo) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdMatrixInfo.RotateDegreeInfo) model, json);
    }
}
