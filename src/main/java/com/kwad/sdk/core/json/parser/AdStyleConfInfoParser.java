/*
 * Converts an AdInfo.AdStyleConfInfo to and from a JSONObject and acts as its JsonConverter;
 * fromJson and toJson only cast and delegate. Reading fills the scalar fields and builds fresh
 * AdShowVideoH5Info and NativeAdInfo objects from their nested objects. Writing leaves out zero
 * and false values, except for the three int fields that are read with an explicit fallback, which
 * are always written. The two nested models are always passed to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdStyleConfInfoParser implements JsonConverter {
    public static void parseAdStyleConfInfo(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        // A null source leaves the model as it was. Otherwise every field below is overwritten,
        // including fields whose keys are missing.
        if (jSONObject == null) {
            return;
        }
        // Like the other fallback reads, new Integer builds the fallback from a string before
        // optInt runs. A missing or non-numeric key gives that value instead of 0.
        adStyleConfInfo.fullScreenSkipShowTime = jSONObject.optInt(StringHelper.getString(""),
                new Integer(StringHelper.getString("")).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = jSONObject.optInt(StringHelper.getString(""),
                new Integer(StringHelper.getString("")).intValue());
        // Read as long, so values beyond the int range are kept.
        adStyleConfInfo.closeDelaySeconds = jSONObject.optLong(StringHelper.getString(""));
        adStyleConfInfo.playableCloseSeconds = jSONObject.optLong(StringHelper.getString(""));
        adStyleConfInfo.rewardVideoInteractSwitch = jSONObject.optBoolean(StringHelper.getString(""));
        // A new instance replaces any earlier one before parsing, even when the nested object is
        // missing and optJSONObject returns null.
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        adStyleConfInfo.adPushSwitch = jSONObject.optBoolean(StringHelper.getString(""));
        adStyleConfInfo.adPushShowAfterTime = jSONObject.optInt(StringHelper.getString(""));
        adStyleConfInfo.adPushIntervalTime = jSONObject.optInt(StringHelper.getString(""),
                new Integer(StringHelper.getString("")).intValue());
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
        adStyleConfInfo.useNativeForOuterLiveAd = jSONObject.optBoolean(StringHelper.getString(""));
        // These int keys have no explicit fallback, so a missing key gives 0, which matches the
        // zero-skipping in toAdStyleConfJson.
        adStyleConfInfo.adPushDownloadJumpType = jSONObject.optInt(StringHelper.getString(""));
        adStyleConfInfo.actionBarType = jSONObject.optInt(StringHelper.getString(""));
        adStyleConfInfo.endCardType = jSONObject.optInt(StringHelper.getString(""));
        adStyleConfInfo.confirmCardType = jSONObject.optInt(StringHelper.getString(""));
        adStyleConfInfo.innerAdType = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toAdStyleConfJson(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        // Creates a new object when none is given; otherwise it writes into the caller's object
        // and returns that instance.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Always written: skipping a 0 here would make the next read substitute the parser's
        // fallback, so writing keeps the 0.
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.fullScreenSkipShowTime);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.rewardSkipConfirmSwitch);
        // Zero is omitted because optLong returns 0 for a missing key, so the read gives back the
        // same value.
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.playableCloseSeconds);
        }
        // Booleans are written only when true, since optBoolean already returns false for a
        // missing key.
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.adPushShowAfterTime);
        }
        // Written even when zero for the same fallback reason as the first two fields.
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.adPushIntervalTime);
        JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.confirmCardType);
        }
        if (adStyleConfInfo.innerAdType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), adStyleConfInfo.innerAdType);
        }
        return jSONObject;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        // Casts the generic model; any other type throws ClassCastException.
        parseAdStyleConfInfo((AdInfo.AdStyleConfInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toAdStyleConfJson((AdInfo.AdStyleConfInfo) model, jSONObject);
    }
}
