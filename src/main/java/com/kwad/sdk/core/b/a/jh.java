/*
 * Converts RewardWebViewInfo to and from JSON across eight fields: five strings, two ints and one
 * long. The static a overwrites every field from the given object, with absent keys becoming "" or
 * zero, and does nothing when the object is null. The static b adds only fields that differ from
 * those defaults, into the passed object or a new one when null, and returns it. The interface
 * methods just cast and delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jh implements JsonConverter {
    public static void a(RewardWebViewInfo info, JSONObject json) {
        // A null object leaves every field of info as it was, unlike an object lacking the keys,
        // which resets them.
        if (json == null) {
            return;
        }
        info.event = json.optString(StringHelper.getString(""));
        // Turns the "null" text that optString returns for a JSON null into "", the same as a
        // missing key; a real string "null" is folded too.
        if (JSONObject.NULL.toString().equals(info.event)) {
            info.event = "";
        }
        info.status = json.optInt(StringHelper.getString(""));
        info.url = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.source = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.source)) {
            info.source = "";
        }
        info.sceneId = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.sceneId)) {
            info.sceneId = "";
        }
        info.pageType = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.pageType)) {
            info.pageType = "";
        }
        // optLong and optInt give 0 when the key is missing or the value can't be read as a
        // number.
        info.durationMs = json.optLong(StringHelper.getString(""));
        info.timeType = json.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(RewardWebViewInfo info, JSONObject json) {
        if (json == null) {
            // Creating an object here lets callers pass null and still use the return value;
            // otherwise the caller's object is filled in place.
            json = new JSONObject();
        }
        String event = info.event;
        if (event != null && !event.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.event);
        }
        int status = info.status;
        if (status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.status);
        }
        String url = info.url;
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.url);
        }
        String source = info.source;
        if (source != null && !source.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.source);
        }
        String sceneId = info.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.sceneId);
        }
        String pageType = info.pageType;
        if (pageType != null && !pageType.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.pageType);
        }
        long durationMs = info.durationMs;
        // A zero duration is left out and reads back as 0 from the missing key, so the round trip
        // keeps the value.
        if (durationMs != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.durationMs);
        }
        int timeType = info.timeType;
        if (timeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), info.timeType);
        }
        return json;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((RewardWebViewInfo) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((RewardWebViewInfo) model, json);
    }
}
