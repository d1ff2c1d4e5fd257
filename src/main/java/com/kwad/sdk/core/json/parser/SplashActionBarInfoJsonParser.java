/*
 * Maps a splash action bar's title and nested DownloadTexts to and from a JSONObject. The nested
 * part is read by the DownloadTexts model's own parseJson and written through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SplashActionBarInfoJsonParser implements JsonConverter {
    public static void readFields(AdMatrixInfo.SplashActionBarInfo row, JSONObject node) {
        if (node == null) {
            return;
        }
        // The JSONObject.NULL text is mapped to "", as for string fields elsewhere.
        row.title = node.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(row.title)) {
            row.title = "";
        }
        // A new DownloadTexts replaces any earlier one on every call, even when the key is absent.
        // optJSONObject passes it null if the value is missing or is not an object.
        row.downloadTexts = new AdMatrixInfo.DownloadTexts();
        row.downloadTexts.parseJson(node.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject writeFields(AdMatrixInfo.SplashActionBarInfo row, JSONObject node) {
        if (node == null) {
            node = new JSONObject();
        }
        if (row.title != null && !row.title.equals("")) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.title);
        }
        // Unlike title, the nested model is passed on with no null or empty check.
        JsonUtils.putModel(node, StringHelper.getString(""), row.downloadTexts);
        return node;
    }

    @Override
    public final void parseJson(JsonModel row, JSONObject node) {
        readFields((AdMatrixInfo.SplashActionBarInfo) row, node);
    }

    @Override
    public final JSONObject toJson(JsonModel row, JSONObject node) {
        return writeFields((AdMatrixInfo.SplashActionBarInfo) row, node);
    }
}
