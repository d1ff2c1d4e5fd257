/*
 * Maps a material feature model of fourteen fields, five ints, three longs and six strings, to and
 * from a flat JSON object. fillMaterialFeature reads each field under a key from StringHelper, and
 * buildMaterialFeatureJson writes the same fields in the same order, skipping any left at 0 or at
 * a null or empty string. parseJson and toJson cast the generic model and delegate to the two
 * static methods, so a new field must be added to both for a parse followed by a build to keep it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class MaterialFeatureConverter implements JsonConverter {

    public static void fillMaterialFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        // Null input returns at once, so the model keeps whatever values it already had.
        if (jSONObject == null) {
            return;
        }
        // Numeric fields use optInt or optLong, so a missing or non-numeric value becomes 0, the
        // same value the builder leaves out.
        materialFeature.featureType = jSONObject.optInt(StringHelper.getString(""));
        materialFeature.materialUrl = jSONObject.optString(StringHelper.getString(""));
        // optString can render a JSON null as "null"; each string field maps that back to "" so
        // null and missing read alike.
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // photoId, likeCount and commentCount are read as long, so values beyond the int range are
        // kept.
        materialFeature.photoId = jSONObject.optLong(StringHelper.getString(""));
        materialFeature.coverUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = jSONObject.optInt(StringHelper.getString(""));
        materialFeature.firstFrame = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        // Width and height are read separately, and one can be 0 while the other is set.
        materialFeature.videoWidth = jSONObject.optInt(StringHelper.getString(""));
        materialFeature.videoHeight = jSONObject.optInt(StringHelper.getString(""));
        materialFeature.likeCount = jSONObject.optLong(StringHelper.getString(""));
        materialFeature.commentCount = jSONObject.optLong(StringHelper.getString(""));
        materialFeature.source = jSONObject.optInt(StringHelper.getString(""));
        materialFeature.ruleId = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns that object.
     */
    public static JSONObject buildMaterialFeatureJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: a feature with featureType 2, coverUrl "" and likeCount 10, with every other
        // field at its default, writes only the featureType and likeCount keys.
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.featureType);
        }
        if (materialFeature.materialUrl != null && !materialFeature.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.materialUrl);
        }
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.photoId);
        }
        if (materialFeature.coverUrl != null && !materialFeature.coverUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.videoDuration);
        }
        if (materialFeature.firstFrame != null && !materialFeature.firstFrame.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.firstFrame);
        }
        if (materialFeature.blurBackgroundUrl != null && !materialFeature.blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.blurBackgroundUrl);
        }
        if (materialFeature.webpCoverUrl != null && !materialFeature.webpCoverUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.videoHeight);
        }
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.source);
        }
        // ruleId is held as a string, so it is checked for null or "" rather than for 0.
        if (materialFeature.ruleId != null && !materialFeature.ruleId.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), materialFeature.ruleId);
        }
        return jSONObject;
    }

    // 解析接口
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fillMaterialFeature((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, object);
    }

    // 构造接口
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildMaterialFeatureJson((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, object);
    }
}
