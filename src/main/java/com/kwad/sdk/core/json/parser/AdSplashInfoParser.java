/*
 * Converts an AdInfo.AdSplashInfo to and from a JSONObject field by field, and serves as the
 * JsonConverter for that type. fromJson and toJson only cast the model and call the two static
 * methods, which can also be called directly. Reading sets every field from its key and builds a
 * fresh CutRuleInfo from the nested object. Writing leaves out most fields that hold zero, false
 * or empty text, because reading them back gives those defaults anyway. Fields that are read with
 * an explicit fallback are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdSplashInfoParser implements JsonConverter {
    public static void parseSplashInfo(AdInfo.AdSplashInfo adSplashInfo, JSONObject jSONObject) {
        // A null source leaves the model exactly as it was. With a non-null source every field
        // below is overwritten, so a key missing from the source resets its field to a default
        // instead of keeping the earlier value.
        if (jSONObject == null) {
            return;
        }
        // The fallback is built by new Integer from a string on every call, before optInt runs, so
        // it is computed even when the key is present. A key that is missing or not numeric yields
        // that fallback instead of 0.
        adSplashInfo.logoPosition = jSONObject.optInt(StringHelper.getString(""),
                new Integer(StringHelper.getString("")).intValue());
        adSplashInfo.mute = jSONObject.optInt(StringHelper.getString(""),
                new Integer(StringHelper.getString("")).intValue());
        adSplashInfo.skipType = jSONObject.optInt(StringHelper.getString(""));
        adSplashInfo.skipTips = jSONObject.optString(StringHelper.getString(""));
        // Compares against the text JSONObject.NULL prints, so a value read as the word null
        // becomes an empty string, which toSplashInfoJson then leaves out.
        if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = jSONObject.optInt(StringHelper.getString(""),
                new Integer(StringHelper.getString("")).intValue());
        adSplashInfo.videoDisplaySecond = jSONObject.optInt(StringHelper.getString(""),
                new Integer(StringHelper.getString("")).intValue());
        adSplashInfo.countdownShow = jSONObject.optInt(StringHelper.getString(""));
        adSplashInfo.fullScreenClickSwitch = jSONObject.optInt(StringHelper.getString(""));
        adSplashInfo.skipButtonPosition = jSONObject.optInt(StringHelper.getString(""));
        adSplashInfo.splashShowClickButtonSwitch = jSONObject.optInt(StringHelper.getString(""),
                new Integer(StringHelper.getString("")).intValue());
        adSplashInfo.skipSecond = jSONObject.optInt(StringHelper.getString(""));
        adSplashInfo.impressionStatisticalChangeSwitch = jSONObject.optBoolean(StringHelper.getString(""));
        // optDouble gives NaN, not 0.0, when the key is missing or not a number.
        adSplashInfo.impressionLimitSize = jSONObject.optDouble(StringHelper.getString(""));
        // A new CutRuleInfo replaces any earlier one before parsing, even when optJSONObject
        // returns null because the key is missing or not an object.
        adSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject toSplashInfoJson(AdInfo.AdSplashInfo adSplashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With no target a new object is created; otherwise keys are added to the caller's
            // object, and that same instance is returned.
            jSONObject = new JSONObject();
        }
        // Always written because the parser reads this key with a fallback. If 0 were skipped, a
        // write and then a read would turn 0 into that fallback; writing it keeps the 0.
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.logoPosition);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.mute);
        // Zero is omitted because optInt returns 0 for a missing key. For example, skipType 0
        // writes nothing and still reads back as 0.
        if (adSplashInfo.skipType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.skipType);
        }
        String skipTips = adSplashInfo.skipTips;
        // Null and empty text are both skipped, and a missing key reads back through optString as
        // empty. So empty survives a round trip, while null comes back as empty.
        if (skipTips != null && !skipTips.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.skipTips);
        }
        String speakerMuteIconUrl = adSplashInfo.speakerMuteIconUrl;
        if (speakerMuteIconUrl != null && !speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.speakerMuteIconUrl);
        }
        String speakerIconUrl = adSplashInfo.speakerIconUrl;
        if (speakerIconUrl != null && !speakerIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.speakerIconUrl);
        }
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.imageDisplaySecond);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.videoDisplaySecond);
        if (adSplashInfo.countdownShow != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.countdownShow);
        }
        if (adSplashInfo.fullScreenClickSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.fullScreenClickSwitch);
        }
        if (adSplashInfo.skipButtonPosition != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.skipButtonPosition);
        }
        // Always written, like the first two fields, because it is also read with a fallback.
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.splashShowClickButtonSwitch);
        if (adSplashInfo.skipSecond != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.skipSecond);
        }
        if (adSplashInfo.impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""),
                    adSplashInfo.impressionStatisticalChangeSwitch);
        }
        if (adSplashInfo.impressionLimitSize != 0.0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adSplashInfo.impressionLimitSize);
        }
        // The nested CutRuleInfo goes to JsonUtils.putJsonModel whatever its state, with no zero
        // or empty check.
        JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), adSplashInfo.cutRuleInfo);
        return jSONObject;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        // Casts the generic model, so a model of any other type throws ClassCastException.
        parseSplashInfo((AdInfo.AdSplashInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toSplashInfoJson((AdInfo.AdSplashInfo) model, jSONObject);
    }
}
