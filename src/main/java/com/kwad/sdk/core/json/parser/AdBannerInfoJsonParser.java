/*
 * Copies the banner settings of an ad between an AdInfo.AdBannerInfo and a JSONObject in both
 * directions. The static fromJson and toJson do the work. The two JsonModel overrides cast and
 * forward to them, so the class can be used through JsonConverter. toJson writes a field only when
 * it differs from what fromJson yields for a missing key, so a write followed by a read restores
 * the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdBannerInfoJsonParser implements JsonConverter {
    /**
     * A null object returns at once and leaves the fields as they were. Otherwise a missing key
     * resets its field to 0 or false instead of keeping the old value.
     */
    public static void fromJson(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adBannerInfo.videoSoundType = jSONObject.optInt(StringHelper.getString(""));
        adBannerInfo.videoAutoPlayType = jSONObject.optInt(StringHelper.getString(""));
        adBannerInfo.isSupportCarousel = jSONObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject toJson(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        // When the caller passes an object, keys are added to it and that same object is returned;
        // a null argument gets a fresh one.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (adBannerInfo.videoSoundType != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), adBannerInfo.videoSoundType);
        }
        if (adBannerInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), adBannerInfo.videoAutoPlayType);
        }
        if (adBannerInfo.isSupportCarousel) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), adBannerInfo.isSupportCarousel);
        }
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not an AdBannerInfo.
        fromJson((AdInfo.AdBannerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdBannerInfo) jsonModel, jSONObject);
    }
}
