/*
 * Converts an AdInfo.AdvertiserInfo to and from JSON. It covers a long user id, seven strings, a
 * boolean and an int count. parseFields reads every field with opt getters and turns the text
 * "null" that optString gives for a JSON null into "". buildJson writes a field only when it
 * differs from the parse default (0, "", or false), so missing and default values are treated the
 * same. parse and build are the JsonConverter entry points; they cast the model and call these
 * static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdvertiserInfoParser implements JsonConverter {
    /**
     * Returns without changes when json is null; otherwise every field, present in the JSON or
     * not, is replaced.
     */
    public static void parseFields(AdInfo.AdvertiserInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric id reads as 0, which buildJson treats as absent.
        info.userId = json.optLong(StringHelper.getString(""));
        info.userName = json.optString(StringHelper.getString(""));
        // Each string field repeats this step because optString returns "null" for a JSON null
        // value. Without it, the literal "null" would reach the model and be written back by
        // buildJson.
        if (JSONObject.NULL.toString().equals(info.userName)) {
            info.userName = "";
        }
        info.rawUserName = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.rawUserName)) {
            info.rawUserName = "";
        }
        info.userGender = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.userGender)) {
            info.userGender = "";
        }
        info.portraitUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.portraitUrl)) {
            info.portraitUrl = "";
        }
        info.adAuthorText = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.adAuthorText)) {
            info.adAuthorText = "";
        }
        info.authorIconGuide = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.authorIconGuide)) {
            info.authorIconGuide = "";
        }
        // optBoolean gives false for a missing key; it also accepts the strings "true" and "false"
        // in any case.
        info.followed = json.optBoolean(StringHelper.getString(""));
        info.fansCount = json.optInt(StringHelper.getString(""));
        info.brief = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.brief)) {
            info.brief = "";
        }
    }

    /**
     * Keeps only non-default fields. Example: userId 0, userName "a" and followed false produce an
     * object holding just the userName key. If json is null a new object is made; otherwise the
     * given one is filled and returned.
     */
    public static JSONObject buildJson(AdInfo.AdvertiserInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long userId = info.userId;
        if (userId != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), userId);
        }
        String userName = info.userName;
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), info.userName);
        }
        String rawUserName = info.rawUserName;
        if (rawUserName != null && !rawUserName.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), info.rawUserName);
        }
        String userGender = info.userGender;
        if (userGender != null && !userGender.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), info.userGender);
        }
        String portraitUrl = info.portraitUrl;
        if (portraitUrl != null && !portraitUrl.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), info.portraitUrl);
        }
        String adAuthorText = info.adAuthorText;
        if (adAuthorText != null && !adAuthorText.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), info.adAuthorText);
        }
        String authorIconGuide = info.authorIconGuide;
        if (authorIconGuide != null && !authorIconGuide.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), info.authorIconGuide);
        }
        boolean followed = info.followed;
        // Only true is written, since parseFields reads a missing key as false.
        if (followed) {
            JsonUtils.putValue(json, StringHelper.getString(""), followed);
        }
        int fansCount = info.fansCount;
        // Zero fans are omitted; reading the output back still gives 0.
        if (fansCount != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), fansCount);
        }
        String brief = info.brief;
        // Checked for null first, so a field never assigned does not throw here.
        if (brief != null && !brief.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), info.brief);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel model, JSONObject json) {
        // A model that is not an AdvertiserInfo makes this cast throw ClassCastException.
        parseFields((AdInfo.AdvertiserInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject build(JsonModel model, JSONObject json) {
        return buildJson((AdInfo.AdvertiserInfo) model, json);
    }
}
