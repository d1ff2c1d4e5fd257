/*
 * Maps an OfflineResourceInfo to and from a JSONObject: a status code, three strings and a nested
 * PageInfo. The JsonConverter overrides cast and delegate to the static methods. Scalar fields
 * follow the skip-on-default rule: a zero status and null or empty strings are not written, and
 * reading restores them as 0 or empty. The nested PageInfo goes through its own parseJson and
 * through JsonUtils.putModel, so its format is decided outside this class.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.offline.model.OfflineResourceInfo;
import com.kwad.sdk.core.webview.offline.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class WebResourceJsonParser implements JsonConverter {
    /**
     * On a null object nothing changes, including pageInfo.
     */
    public static void parseFields(OfflineResourceInfo offlineResourceInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        offlineResourceInfo.status = jsonObject.optInt(StringHelper.getString(""));
        offlineResourceInfo.contentEncoding = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(offlineResourceInfo.contentEncoding)) {
            offlineResourceInfo.contentEncoding = "";
        }
        offlineResourceInfo.mimeType = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(offlineResourceInfo.mimeType)) {
            offlineResourceInfo.mimeType = "";
        }
        offlineResourceInfo.url = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(offlineResourceInfo.url)) {
            offlineResourceInfo.url = "";
        }
        // A new PageInfo replaces any existing one on every non-null read, even when the nested
        // key is missing. optJSONObject yields null for an absent or non-object entry, and that
        // null goes straight to parseJson.
        PageInfo pageInfo = new PageInfo();
        offlineResourceInfo.pageInfo = pageInfo;
        pageInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject toJson(OfflineResourceInfo offlineResourceInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (offlineResourceInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), offlineResourceInfo.status);
        }
        String contentEncoding = offlineResourceInfo.contentEncoding;
        if (contentEncoding != null && !contentEncoding.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), offlineResourceInfo.contentEncoding);
        }
        String mimeType = offlineResourceInfo.mimeType;
        if (mimeType != null && !mimeType.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), offlineResourceInfo.mimeType);
        }
        String url = offlineResourceInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), offlineResourceInfo.url);
        }
        // pageInfo is passed to putModel without the null check the scalar fields get; how a null
        // model is treated is up to JsonUtils.
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), offlineResourceInfo.pageInfo);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseFields(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((OfflineResourceInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((OfflineResourceInfo) jsonModel, jsonObject);
    }
}
