/*
 * Reads and writes the base fields of a photo record: identifiers, text, counts, times and a
 * toolbar flag. parseBaseInfo pulls each value with org.json's opt getters and clears strings that
 * came in as JSON null. writeBaseInfo mirrors it, skipping zero numbers, empty strings and a false
 * flag. The two watermark fields differ: they are read with fallbacks built from StringHelper
 * strings and always written, so an explicit value survives a round trip instead of being replaced
 * by the fallback. The converter methods cast the generic model to PhotoInfo.BaseInfo and
 * delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class PhotoBaseInfoJsonConverter implements JsonConverter {
    public static void parseBaseInfo(PhotoInfo.BaseInfo info, JSONObject object) {
        // Null input leaves every field as it was.
        if (object == null) return;
        info.photoId = object.optLong(StringHelper.getString(""));
        info.sdkExtraData = object.optString(StringHelper.getString(""));
        // optString returns a JSON null as the text of JSONObject.NULL. Each string field swaps
        // that text for empty, so null and missing look the same to callers and to the writer.
        if (JSONObject.NULL.toString().equals(info.sdkExtraData)) info.sdkExtraData = "";
        info.title = object.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.title)) info.title = "";
        info.photoDescribeSize = object.optInt(StringHelper.getString(""));
        info.photoTitleSize = object.optInt(StringHelper.getString(""));
        info.shareUrl = object.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.shareUrl)) info.shareUrl = "";
        // The Integer and Long constructors parse the fallback strings before the lookup runs. A
        // non-numeric string therefore throws NumberFormatException on every parse call, even when
        // the key is present.
        info.waterMarkPosition =
                object.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")));
        info.waterMarkShowDuration =
                object.optLong(StringHelper.getString(""), new Long(StringHelper.getString("")));
        info.recoExt = object.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.recoExt)) info.recoExt = "";
        info.likeCount = object.optLong(StringHelper.getString(""));
        info.commentCount = object.optLong(StringHelper.getString(""));
        info.viewCount = object.optLong(StringHelper.getString(""));
        info.createTime = object.optLong(StringHelper.getString(""));
        info.videoDesc = object.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.videoDesc)) info.videoDesc = "";
        info.playTimes = object.optLong(StringHelper.getString(""));
        info.videoUrlCacheTime = object.optLong(StringHelper.getString(""));
        info.contentSourceType = object.optInt(StringHelper.getString(""));
        // optBoolean gives false for a missing key, which matches the writer emitting the flag
        // only when it is true.
        info.toolbarDisable = object.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject writeBaseInfo(PhotoInfo.BaseInfo info, JSONObject json) {
        // Without a target a new object is created, and the object that was filled is returned.
        if (json == null) json = new JSONObject();
        if (info.photoId != 0) JsonUtils.putValue(json, StringHelper.getString(""), info.photoId);
        if (info.sdkExtraData != null && !info.sdkExtraData.equals(""))
            JsonUtils.putValue(json, StringHelper.getString(""), info.sdkExtraData);
        if (info.title != null && !info.title.equals("")) JsonUtils.putValue(json, StringHelper.getString(""), info.title);
        if (info.photoDescribeSize != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), info.photoDescribeSize);
        if (info.photoTitleSize != 0) JsonUtils.putValue(json, StringHelper.getString(""), info.photoTitleSize);
        if (info.shareUrl != null && !info.shareUrl.equals("")) JsonUtils.putValue(json, StringHelper.getString(""), info.shareUrl);
        // Written even when zero, unlike the surrounding fields, because a missing key would parse
        // to the fallback rather than to the value held here.
        JsonUtils.putValue(json, StringHelper.getString(""), info.waterMarkPosition);
        JsonUtils.putValue(json, StringHelper.getString(""), info.waterMarkShowDuration);
        if (info.recoExt != null && !info.recoExt.equals("")) JsonUtils.putValue(json, StringHelper.getString(""), info.recoExt);
        if (info.likeCount != 0) JsonUtils.putValue(json, StringHelper.getString(""), info.likeCount);
        if (info.commentCount != 0) JsonUtils.putValue(json, StringHelper.getString(""), info.commentCount);
        if (info.viewCount != 0) JsonUtils.putValue(json, StringHelper.getString(""), info.viewCount);
        if (info.createTime != 0) JsonUtils.putValue(json, StringHelper.getString(""), info.createTime);
        if (info.videoDesc != null && !info.videoDesc.equals("")) JsonUtils.putValue(json, StringHelper.getString(""), info.videoDesc);
        if (info.playTimes != 0) JsonUtils.putValue(json, StringHelper.getString(""), info.playTimes);
        if (info.videoUrlCacheTime != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), info.videoUrlCacheTime);
        if (info.contentSourceType != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), info.contentSourceType);
        if (info.toolbarDisable)
            JsonUtils.putValue(json, StringHelper.getString(""), info.toolbarDisable);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseBaseInfo((PhotoInfo.BaseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeBaseInfo((PhotoInfo.BaseInfo) jsonModel, json);
    }
}
