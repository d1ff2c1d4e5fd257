/*
 * Reads and writes the two button titles of a LiveReservationPlayEndInfo, the model nested in
 * AdMatrixInfo.MerchantLiveReservationInfo. The JsonConverter overrides cast the model and
 * delegate to the static methods. Reading falls back to a supplied default string when a key is
 * missing. Writing puts both titles unconditionally, with no check for null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class LiveReservationJsonParser implements JsonConverter {
    public static void parseFields(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback is a fresh String built from the StringHelper result. No NULL-text check
        // follows, so whatever optString returns is stored as is.
        liveReservationPlayEndInfo.detailBtnTitle = jsonObject.optString(StringHelper.getString(""), new String(StringHelper.getString("")));
        liveReservationPlayEndInfo.reservationBtnTitle = jsonObject.optString(StringHelper.getString(""), new String(StringHelper.getString("")));
    }

    public static JSONObject toJson(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both titles are written even when empty or null; what putValue does with a null value is
        // decided inside JsonUtils.
        JsonUtils.putValue(jsonObject, StringHelper.getString(""), liveReservationPlayEndInfo.detailBtnTitle);
        JsonUtils.putValue(jsonObject, StringHelper.getString(""), liveReservationPlayEndInfo.reservationBtnTitle);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseFields(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, jsonObject);
    }
}
