/*
 * Maps the two int fields of AdMatrixInfo.BottomBannerInfo to and from JSON, with the interface
 * overrides casting a JsonModel and calling the static a to read or b to write.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

// Reads and writes AdMatrixInfo.BottomBannerInfo fields from and to JSON.
public final class cc implements JsonConverter {
    public static void a(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Missing keys read as 0; with a null source nothing is changed.
        bottomBannerInfo.bannerSizeType = jSONObject.optInt(StringHelper.getString(""));
        bottomBannerInfo.bannerAdType = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int bannerSizeType = bottomBannerInfo.bannerSizeType;
        // Zero is left out because the reader turns a missing key back into 0, so a round trip is
        // unchanged; for example, bannerSizeType 0 with bannerAdType 2 yields an object with just
        // one key.
        if (bannerSizeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), bannerSizeType);
        }
        int bannerAdType = bottomBannerInfo.bannerAdType;
        if (bannerAdType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), bannerAdType);
        }
        return jSONObject;
    }

    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((AdMatrixInfo.BottomBannerInfo) jsonModel, jSONObject);
    }
}
