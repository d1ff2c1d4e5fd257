/*
 * Converts a SdkConfigData.CouponActiveConfig to and from JSON, using keys obtained from
 * StringHelper.getString. There are six flat fields: three ints and three strings. There are also
 * three nested models, two TemplateConfig and one ActivityInfo, each of which parses itself from
 * its own sub-object. Scalars follow a zero-or-empty-means-absent rule in both directions. The
 * nested models are always rebuilt on read and always handed to JsonUtils.putJsonModel on write.
 * The JsonConverter methods only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CouponActiveConfigParser
        implements JsonConverter {

    public static void fromJson(SdkConfigData.CouponActiveConfig object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optInt gives 0 for a missing or non-numeric entry, and toJson treats 0 as "not set".
        object.popUpShowTimeSeconds = jsonObject.optInt(StringHelper.getString(""));
        object.title = jsonObject.optString(StringHelper.getString(""));
        // optString returns the text "null" for a JSON null. That text, and a literal "null"
        // string, are both replaced by "".
        if (JSONObject.NULL.toString().equals(object.title)) {
            object.title = "";
        }
        object.secondTitle = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(object.secondTitle)) {
            object.secondTitle = "";
        }
        object.bottomTitle = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(object.bottomTitle)) {
            object.bottomTitle = "";
        }
        object.videoThreshold = jsonObject.optInt(StringHelper.getString(""));
        object.videoSeconds = jsonObject.optInt(StringHelper.getString(""));
        // Each nested model is replaced by a new instance even when its key is absent. In that
        // case optJSONObject passes null to parseJson, so earlier nested state is never kept.
        object.couponOpenConfig = new TemplateConfig();
        object.couponOpenConfig.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        object.couponInfoConfig = new TemplateConfig();
        object.couponInfoConfig.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        object.activityInfo = new ActivityInfo();
        object.activityInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
    }

    public static JSONObject toJson(SdkConfigData.CouponActiveConfig object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (object.popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.popUpShowTimeSeconds);
        }
        // Strings that are null or empty are left out. A missing key reads back as "" through
        // optString, so an empty title survives a round trip.
        if (object.title != null && !object.title.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.title);
        }
        if (object.secondTitle != null && !object.secondTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.secondTitle);
        }
        if (object.bottomTitle != null && !object.bottomTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.bottomTitle);
        }
        if (object.videoThreshold != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.videoThreshold);
        }
        if (object.videoSeconds != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), object.videoSeconds);
        }
        // Nested models are passed on with no zero or empty check, unlike the scalar fields above.
        JsonUtils.putJsonModel(jsonObject, StringHelper.getString(""), object.couponOpenConfig);
        JsonUtils.putJsonModel(jsonObject, StringHelper.getString(""), object.couponInfoConfig);
        JsonUtils.putJsonModel(jsonObject, StringHelper.getString(""), object.activityInfo);
        return jsonObject;
    }

    /**
     * A JsonModel of any other type throws ClassCastException on this cast.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((SdkConfigData.CouponActiveConfig) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((SdkConfigData.CouponActiveConfig) model, jsonObject);
    }
}
