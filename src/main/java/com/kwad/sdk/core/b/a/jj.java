/*
 * Converts AdMatrixInfo.RotateInfo to and from JSON: two strings, a boolean flag, and four nested
 * models, namely a DownloadTexts and three RotateDegreeInfo objects for x, y and z. Reading hands
 * each nested JSON object to a newly created model's parseJson, so the converters for those types
 * run inside this one. Writing stores the nested models back through JsonUtils.putModel.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jj implements JsonConverter {
    public static void a(AdMatrixInfo.RotateInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.title = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
        }
        info.subTitle = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.subTitle)) {
            info.subTitle = "";
        }
        // Each nested model is replaced with a new instance on every read, even when its key is
        // absent and optJSONObject gives null, so earlier nested values are never kept.
        info.downloadTexts = new AdMatrixInfo.DownloadTexts();
        info.downloadTexts.parseJson(json.optJSONObject(StringHelper.getString("")));
        info.x = new AdMatrixInfo.RotateDegreeInfo();
        info.x.parseJson(json.optJSONObject(StringHelper.getString("")));
        info.y = new AdMatrixInfo.RotateDegreeInfo();
        info.y.parseJson(json.optJSONObject(StringHelper.getString("")));
        info.z = new AdMatrixInfo.RotateDegreeInfo();
        info.z.parseJson(json.optJSONObject(StringHelper.getString("")));
        // optBoolean falls back to false when the key is missing or not a boolean.
        info.enable = json.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject b(AdMatrixInfo.RotateInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = info.title;
        if (title != null && !title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.title);
        }
        String subTitle = info.subTitle;
        if (subTitle != null && !subTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.subTitle);
        }
        // The nested models go to putModel without the empty checks that the plain fields get.
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), info.downloadTexts);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), info.x);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), info.y);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), info.z);
        boolean enable = info.enable;
        // Only true is written; false is left out and reads back as false from the missing key.
        if (enable) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.enable);
        }
        return json;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((AdMatrixInfo.RotateInfo) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdMatrixInfo.RotateInfo) model, json);
    }
}
