/*
 * Maps a FeedWebViewInfo model to and from a JSONObject holding three string fields, a long
 * duration and an int type. The JsonConverter methods cast the JsonModel and hand off to the
 * static helpers. Parsing turns absent or null text into an empty string, and building omits empty
 * strings and zero numbers, so both sides share the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class FeedWebViewInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFeedWebViewInfo((FeedWebViewInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildFeedWebViewJson((FeedWebViewInfo) jsonModel, json);
    }

    public static void parseFeedWebViewInfo(FeedWebViewInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        target.event = jsonObject.optString(StringHelper.getString("")) ;
        // For a JSON null, optString returns the text of JSONObject.NULL. Resetting that text to
        // an empty string makes it match an absent key, so it is dropped again on build. A real
        // string with the same text is emptied too.
        if (JSONObject.NULL.toString().equals(target.event)) {
            target.event = "";
        }

        target.url = jsonObject.optString(StringHelper.getString("")) ;
        if (JSONObject.NULL.toString().equals(target.url)) {
            target.url = "";
        }

        target.sceneId = jsonObject.optString(StringHelper.getString("")) ;
        if (JSONObject.NULL.toString().equals(target.sceneId)) {
            target.sceneId = "";
        }

        // optLong keeps the full long range for the duration. A missing key gives 0, which
        // building then omits.
        target.durationMs = jsonObject.optLong(StringHelper.getString("")) ;
        target.timeType = jsonObject.optInt(StringHelper.getString("")) ;
    }

    public static JSONObject buildFeedWebViewJson(FeedWebViewInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are both skipped, so a field parsed from an absent or null entry
        // is not written back.
        if (object.event != null && !object.event.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.event);
        }
        if (object.url != null && !object.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.url);
        }
        if (object.sceneId != null && !object.sceneId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.sceneId);
        }
        if (object.durationMs != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.durationMs);
        }
        if (object.timeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), object.timeType);
        }
        return json;
    }

}
