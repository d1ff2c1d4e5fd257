/*
 * Converts the player type and behavior numbers of a VideoPlayerStatus to and from a JSONObject,
 * with keys from StringHelper, through readFields and writeFields behind the casting JsonConverter
 * methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class VideoPlayerStatusJson implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((VideoPlayerStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((VideoPlayerStatus) model, json);
    }

    public static void readFields(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        videoPlayerStatus.mVideoPlayerType = json.optInt(StringHelper.getString(""));
        // An absent behavior key falls back to a number parsed from StringHelper text on each
        // call. That text must be a decimal integer, or NumberFormatException is thrown.
        videoPlayerStatus.mVideoPlayerBehavior = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
    }

    public static JSONObject writeFields(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), videoPlayerStatus.mVideoPlayerType);
        }
        // Written even when 0, because readFields would otherwise replace an omitted 0 with the
        // parsed default. The type is skipped at 0 since it reads back as 0.
        JsonUtils.putValue(json, StringHelper.getString(""), videoPlayerStatus.mVideoPlayerBehavior);
        return json;
    }
}
