/*
 * Maps a video description (PhotoInfo.VideoInfo) to and from a JSONObject. It covers URLs and the
 * first frame as strings, duration as a long, size and dimensions as ints, and four ratios as
 * doubles. a fills the fields, and b writes them back, leaving out zero or empty values except
 * widthRatio and heightRatio, which it always writes. The interface overrides cast the JsonModel
 * and forward to the static pair.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ls implements JsonConverter {
    public static void a(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        videoInfo.videoUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.manifest = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
            videoInfo.manifest = "";
        }
        videoInfo.firstFrame = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
            videoInfo.firstFrame = "";
        }
        // duration uses optLong, so values beyond the int range are kept. size, width and height
        // are ints and read as 0 when absent.
        videoInfo.duration = jSONObject.optLong(StringHelper.getString(""));
        videoInfo.size = jSONObject.optInt(StringHelper.getString(""));
        videoInfo.width = jSONObject.optInt(StringHelper.getString(""));
        videoInfo.height = jSONObject.optInt(StringHelper.getString(""));
        // optDouble with no fallback gives NaN, not 0, when the key is missing, so leftRatio and
        // topRatio become NaN for an object that lacks them.
        videoInfo.leftRatio = jSONObject.optDouble(StringHelper.getString(""));
        videoInfo.topRatio = jSONObject.optDouble(StringHelper.getString(""));
        // widthRatio and heightRatio take a fallback parsed from a string on each call, before the
        // lookup. Because b always writes them, a record from b never needs the fallback.
        videoInfo.widthRatio = jSONObject.optDouble(StringHelper.getString(""), new Double(StringHelper.getString("")));
        videoInfo.heightRatio = jSONObject.optDouble(StringHelper.getString(""), new Double(StringHelper.getString("")));
    }

    public static JSONObject b(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(videoInfo.videoUrl == null || videoInfo.videoUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoInfo.videoUrl);
        }
        if (!(videoInfo.manifest == null || videoInfo.manifest.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoInfo.manifest);
        }
        if (!(videoInfo.firstFrame == null || videoInfo.firstFrame.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoInfo.firstFrame);
        }
        if (videoInfo.duration != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoInfo.duration);
        }
        if (videoInfo.size != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoInfo.size);
        }
        if (videoInfo.width != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoInfo.width);
        }
        if (videoInfo.height != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoInfo.height);
        }
        // NaN is not equal to 0.0, so a NaN that a read for a missing key passes this check and is
        // handed to putValue.
        if (videoInfo.leftRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoInfo.leftRatio);
        }
        if (videoInfo.topRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoInfo.topRatio);
        }
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoInfo.widthRatio);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), videoInfo.heightRatio);
        return jSONObject;
    }

    /**
     * Casts to PhotoInfo.VideoInfo; another JsonModel type throws ClassCastException.
     */
    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((PhotoInfo.VideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((PhotoInfo.VideoInfo) jsonModel, jSONObject);
    }
}
