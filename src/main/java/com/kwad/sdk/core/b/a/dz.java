/*
 * Copies the two int fields of an EndCardInfo, cardShowPlayCount and cardType, between the model
 * and a JSONObject; the interface overloads cast and forward to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class dz implements JsonConverter {

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((AdMatrixInfo.EndCardInfo)model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdMatrixInfo.EndCardInfo)model, json);
    }

    public static void a(AdMatrixInfo.EndCardInfo info, JSONObject json) {
        if (json == null)
            return;
        // Absent keys read as 0 through optInt, and a null json leaves both fields as they were.
        info.cardShowPlayCount = json.optInt(StringHelper.getString(""));
        info.cardType = json.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(AdMatrixInfo.EndCardInfo info, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        // A zero count or type is not written, so a later read turns the missing key back into 0.
        if (info.cardShowPlayCount != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.cardShowPlayCount);
        if (info.cardType != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.cardType);
        return result;
    }
}
