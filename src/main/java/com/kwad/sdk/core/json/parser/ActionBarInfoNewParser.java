/*
 * Copies the two numeric fields of an AdMatrixInfo.ActionBarInfoNew to and from a JSONObject,
 * under keys returned by StringHelper.getString. fromJson reads them with optLong and optInt, so a
 * key that is absent or not numeric gives 0. toJson leaves out any field equal to 0, so reading
 * back what it wrote gives the same values. The JsonConverter methods cast the JsonModel and hand
 * off to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ActionBarInfoNewParser implements JsonConverter {

    /**
     * A null jsonObject returns early and leaves every field of the model as it was.
     */
    public static void fromJson(AdMatrixInfo.ActionBarInfoNew object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        object.maxTimeOut = jsonObject.optLong(StringHelper.getString(""));
        object.cardType = jsonObject.optInt(StringHelper.getString(""));
    }

    /**
     * Writes into the JSONObject the caller passes and returns that same instance, so keys already
     * in it are kept. A new object is made only when null is passed.
     */
    public static JSONObject toJson(AdMatrixInfo.ActionBarInfoNew object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (object.maxTimeOut != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.maxTimeOut);
        }
        if (object.cardType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.cardType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((AdMatrixInfo.ActionBarInfoNew) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.ActionBarInfoNew) model, jsonObject);
    }
}
