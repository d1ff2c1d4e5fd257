/*
 * Converts a PhotoInfo to and from a JSONObject: one stored string plus two nested models,
 * BaseInfo and VideoInfo. The nested models parse themselves through parseJson and are written
 * back with JsonUtils.putModel. The JsonConverter overrides cast the generic model to PhotoInfo
 * and delegate to the static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ik implements JsonConverter {
    public static void a(PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The text "null" becomes an empty string, and b skips empty strings, so such a value is
        // not written back.
        photoInfo.mOriginJString = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = "";
        }
        // For any non-null json, a new BaseInfo and a new VideoInfo replace the old ones. Each is
        // assigned to its field before parsing, whatever the nested key holds.
        PhotoInfo.BaseInfo baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo = baseInfo;
        baseInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        PhotoInfo.VideoInfo videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo = videoInfo;
        videoInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject b(PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String originJString = photoInfo.mOriginJString;
        if (originJString != null && !originJString.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), photoInfo.mOriginJString);
        }
        // Nested models are written in the same order a reads them.
        JsonUtils.putModel(json, StringHelper.getString(""), photoInfo.baseInfo);
        JsonUtils.putModel(json, StringHelper.getString(""), photoInfo.videoInfo);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel model, JSONObject json) {
        a((PhotoInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((PhotoInfo) model, json);
    }
}
