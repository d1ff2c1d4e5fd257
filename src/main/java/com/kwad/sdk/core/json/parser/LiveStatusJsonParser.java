/*
 * Maps LiveStatusInfo's status, durations, counts and display strings to and from a JSONObject,
 * with the JsonConverter overrides casting and delegating to the static methods. The watching and
 * like counts each have a numeric field and a display text field. These are read and written
 * independently, so nothing keeps a count and its text in step. Reading overwrites every field,
 * using 0 or empty for missing keys, and writing skips zeros and empty strings, which keeps a
 * round trip stable.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.live.LiveStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class LiveStatusJsonParser implements JsonConverter {
    /**
     * Returns without change on a null object; otherwise fields are set in the fixed order below,
     * each from its own key.
     */
    public static void parseFields(LiveStatusInfo liveStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        liveStatusInfo.status = jsonObject.optInt(StringHelper.getString(""));
        // Durations use optLong and counts use optInt, matching the field types; a missing or
        // non-numeric value gives 0.
        liveStatusInfo.totalWatchingDuration = jsonObject.optLong(StringHelper.getString(""));
        liveStatusInfo.watchingUserCount = jsonObject.optInt(StringHelper.getString(""));
        liveStatusInfo.displayWatchingUserCount = jsonObject.optString(StringHelper.getString(""));
        // optString renders a JSON null as JSONObject.NULL's text, so that text is mapped back to
        // an empty string.
        if (JSONObject.NULL.toString().equals(liveStatusInfo.displayWatchingUserCount)) {
            liveStatusInfo.displayWatchingUserCount = "";
        }
        liveStatusInfo.liveDuration = jsonObject.optLong(StringHelper.getString(""));
        liveStatusInfo.likeUserCount = jsonObject.optInt(StringHelper.getString(""));
        liveStatusInfo.displayLikeUserCount = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(liveStatusInfo.displayLikeUserCount)) {
            liveStatusInfo.displayLikeUserCount = "";
        }
    }

    /**
     * Each entry is written only when it differs from the reading default. For example, status 2
     * with watchingUserCount 0 gives an object with the status entry and no count entry.
     */
    public static JSONObject toJson(LiveStatusInfo liveStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (liveStatusInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), liveStatusInfo.status);
        }
        if (liveStatusInfo.totalWatchingDuration != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), liveStatusInfo.totalWatchingDuration);
        }
        if (liveStatusInfo.watchingUserCount != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), liveStatusInfo.watchingUserCount);
        }
        String displayWatchingUserCount = liveStatusInfo.displayWatchingUserCount;
        // Both null and empty display strings are skipped, so parseFields later restores them as
        // empty strings, not null.
        if (displayWatchingUserCount != null && !displayWatchingUserCount.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), liveStatusInfo.displayWatchingUserCount);
        }
        if (liveStatusInfo.liveDuration != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), liveStatusInfo.liveDuration);
        }
        if (liveStatusInfo.likeUserCount != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), liveStatusInfo.likeUserCount);
        }
        String displayLikeUserCount = liveStatusInfo.displayLikeUserCount;
        if (displayLikeUserCount != null && !displayLikeUserCount.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), liveStatusInfo.displayLikeUserCount);
        }
        return jsonObject;
    }

    /**
     * Throws ClassCastException for any model that is not a LiveStatusInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseFields(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((LiveStatusInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((LiveStatusInfo) jsonModel, jsonObject);
    }
}
