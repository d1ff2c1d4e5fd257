/*
 * Converts an AdTrackLog to and from a JSONObject: three string fields and twelve int fields, each
 * under a key obtained from StringHelper.getString. parseFields reads with the opt getters, so a
 * missing key yields 0 or an empty string. buildJson writes only the fields that differ from those
 * defaults, so parsing its output gives back the same values, except that a string equal to "null"
 * comes back empty. The instance methods parse and build meet JsonConverter by casting the generic
 * JsonModel and handing off to the static methods, which callers can also use directly.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Stateless, so a single instance can serve any number of models.
 */
public final class AdTrackLogParser implements JsonConverter {
    /**
     * A null json returns at once and leaves every field of log unchanged. Otherwise every field
     * below is overwritten, including fields whose key is absent.
     */
    public static void parseFields(AdTrackLog log, JSONObject json) {
        if (json == null) {
            return;
        }
        log.templateId = json.optString(StringHelper.getString(""));
        // optString turns a JSON null into the text "null", so this maps it back to the empty
        // string. A real string value of "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(log.templateId)) {
            log.templateId = "";
        }
        log.sceneId = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(log.sceneId)) {
            log.sceneId = "";
        }
        // optInt gives 0 for a missing key or a non-numeric value, and coerces numeric strings, so
        // "3" reads as 3.
        log.preLandingPageSwitch = json.optInt(StringHelper.getString(""));
        log.preLandingPageShowType = json.optInt(StringHelper.getString(""));
        log.adLiveSwitch = json.optInt(StringHelper.getString(""));
        log.adTkLiveSwitch = json.optInt(StringHelper.getString(""));
        log.adLiveComponentReady = json.optInt(StringHelper.getString(""));
        log.serverCheckSwitch = json.optInt(StringHelper.getString(""));
        log.rewardAdvanceSwitch = json.optInt(StringHelper.getString(""));
        log.rewardSkipShowTime = json.optInt(StringHelper.getString(""));
        log.isPlugin = json.optInt(StringHelper.getString(""));
        log.apiSdkVersion = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(log.apiSdkVersion)) {
            log.apiSdkVersion = "";
        }
        log.rewardDetailStatusBarHeight = json.optInt(StringHelper.getString(""));
        log.rewardDetailCallPositionY = json.optInt(StringHelper.getString(""));
        log.screenOrientation = json.optInt(StringHelper.getString(""));
    }

    /**
     * Writes only non-default fields: strings that are neither null nor empty, and ints that are
     * not zero. A null json gets a fresh object; otherwise the caller's object is filled and
     * returned. Example: templateId "" and screenOrientation 1 write only the screenOrientation
     * key.
     */
    public static JSONObject buildJson(AdTrackLog log, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = log.templateId;
        // Null and empty are skipped alike, so after a parse both come back as the empty string.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), log.templateId);
        }
        String sceneId = log.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), log.sceneId);
        }
        int preLandingPageSwitch = log.preLandingPageSwitch;
        // Zero is left out because parseFields reads a missing int key as 0, so the round trip
        // loses nothing.
        if (preLandingPageSwitch != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), preLandingPageSwitch);
        }
        int preLandingPageShowType = log.preLandingPageShowType;
        if (preLandingPageShowType != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), preLandingPageShowType);
        }
        int adLiveSwitch = log.adLiveSwitch;
        if (adLiveSwitch != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adLiveSwitch);
        }
        int adTkLiveSwitch = log.adTkLiveSwitch;
        if (adTkLiveSwitch != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adTkLiveSwitch);
        }
        int adLiveComponentReady = log.adLiveComponentReady;
        if (adLiveComponentReady != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), adLiveComponentReady);
        }
        int serverCheckSwitch = log.serverCheckSwitch;
        if (serverCheckSwitch != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), serverCheckSwitch);
        }
        int rewardAdvanceSwitch = log.rewardAdvanceSwitch;
        if (rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), rewardAdvanceSwitch);
        }
        int rewardSkipShowTime = log.rewardSkipShowTime;
        if (rewardSkipShowTime != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), rewardSkipShowTime);
        }
        int isPlugin = log.isPlugin;
        if (isPlugin != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), isPlugin);
        }
        String apiSdkVersion = log.apiSdkVersion;
        if (apiSdkVersion != null && !apiSdkVersion.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), log.apiSdkVersion);
        }
        int rewardDetailStatusBarHeight = log.rewardDetailStatusBarHeight;
        if (rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), rewardDetailStatusBarHeight);
        }
        int rewardDetailCallPositionY = log.rewardDetailCallPositionY;
        if (rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), rewardDetailCallPositionY);
        }
        int screenOrientation = log.screenOrientation;
        if (screenOrientation != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), screenOrientation);
        }
        // Returns the same object it filled, so callers may chain further writes onto it.
        return json;
    }

    /**
     * Casts to AdTrackLog; any other JsonModel throws ClassCastException here.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel model, JSONObject json) {
        parseFields((AdTrackLog) model, json);
    }

    /**
     * json may be null, in which case buildJson allocates the result.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject build(JsonModel model, JSONObject json) {
        return buildJson((AdTrackLog) model, json);
    }
}
