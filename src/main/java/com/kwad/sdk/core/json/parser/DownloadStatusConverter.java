/*
 * Converts a DownloadStatus, holding just the integer fields status and progress, to and from a
 * JSONObject using keys from StringHelper.getString. Each field is read with optInt, so an absent
 * key becomes 0. Each is written only when non-zero, so a value of 0 round-trips as a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.DownloadStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DownloadStatusConverter implements JsonConverter {
    public static void fromJson(DownloadStatus downloadStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        downloadStatus.status = jsonObject.optInt(StringHelper.getString(""));
        downloadStatus.progress = jsonObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(DownloadStatus downloadStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status or progress of 0 is omitted; for example, a progress of 0 writes nothing, and
        // fromJson reads the missing key back as 0.
        if (downloadStatus.status != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadStatus.status);
        }
        if (downloadStatus.progress != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadStatus.progress);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((DownloadStatus) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((DownloadStatus) jsonModel, jsonObject);
    }
}
