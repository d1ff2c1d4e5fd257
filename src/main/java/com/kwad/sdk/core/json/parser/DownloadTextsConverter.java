/*
 * Converts AdMatrixInfo.DownloadTexts, which holds three text labels, to and from a JSONObject
 * whose keys come from StringHelper.getString. fromJson reads each label with optString, so a
 * missing key gives an empty string. A JSON null, which optString renders as "null", is also
 * cleared to empty. toJson writes a label only when it is non-null and non-empty, so an empty
 * label and an absent key read back the same way.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DownloadTextsConverter implements JsonConverter {
    /**
     * A null jsonObject leaves all three labels unchanged; otherwise each label is overwritten.
     */
    public static void fromJson(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        downloadTexts.adActionDescription = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadTexts.adActionDescription)) {
            downloadTexts.adActionDescription = "";
        }
        downloadTexts.installAppLabel = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadTexts.installAppLabel)) {
            downloadTexts.installAppLabel = "";
        }
        downloadTexts.openAppLabel = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(downloadTexts.openAppLabel)) {
            downloadTexts.openAppLabel = "";
        }
    }

    /**
     * Fills and returns the caller's jsonObject when one is given; null yields a new object.
     * Skipped labels leave any existing value under their key in place.
     */
    public static JSONObject toJson(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (downloadTexts.adActionDescription != null && !downloadTexts.adActionDescription.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadTexts.adActionDescription);
        }
        if (downloadTexts.installAppLabel != null && !downloadTexts.installAppLabel.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadTexts.installAppLabel);
        }
        if (downloadTexts.openAppLabel != null && !downloadTexts.openAppLabel.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadTexts.openAppLabel);
        }
        return jsonObject;
    }

    /**
     * Casts to AdMatrixInfo.DownloadTexts; other JsonModel types throw ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdMatrixInfo.DownloadTexts) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.DownloadTexts) jsonModel, jsonObject);
    }
}
