/*
 * Converts a DownloadStatus between its fields and a JSONObject, with key names produced by
 * StringHelper.getString. fromJson copies five values in. toJson writes back only those that are
 * non-zero, so a default object serializes to an empty JSONObject. The JsonConverter methods cast
 * the generic JsonModel and delegate to these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DownloadStatusParser implements JsonConverter {
    public static void fromJson(DownloadStatus downloadStatus, JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        // optDouble gives NaN, not 0, when a key is absent. NaN passes the != 0 tests in toJson,
        // so an absent percent or speed is written back rather than skipped.
        downloadStatus.percent = jsonObject.optDouble(StringHelper.getString(""));
        downloadStatus.status = jsonObject.optInt(StringHelper.getString(""));
        downloadStatus.totalBytes = jsonObject.optLong(StringHelper.getString(""));
        downloadStatus.soFarBytes = jsonObject.optLong(StringHelper.getString(""));
        downloadStatus.speed = jsonObject.optDouble(StringHelper.getString(""));
    }

    /**
     * Fills the caller's object when one is given, replacing keys of the same name, or a new one
     * otherwise. For example, status 0 and totalBytes 2048 yield a single entry.
     */
    public static JSONObject toJson(DownloadStatus downloadStatus, JSONObject jsonObject) {
        if(jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if(downloadStatus.percent != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadStatus.percent);
        }
        if(downloadStatus.status != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadStatus.status);
        }
        if(downloadStatus.totalBytes != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadStatus.totalBytes);
        }
        if(downloadStatus.soFarBytes != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadStatus.soFarBytes);
        }
        if(downloadStatus.speed != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), downloadStatus.speed);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((DownloadStatus) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((DownloadStatus) model, jsonObject);
    }
}
