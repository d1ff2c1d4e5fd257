/*
 * Maps an InterstitialReportInfo to and from a JSONObject field by field, each key produced by
 * StringHelper.getString. fromJson reads twenty values with the opt getters, so absent keys become
 * 0, an empty string or NaN instead of errors. toJson writes only non-zero numbers and non-empty
 * strings. Because both directions treat 0 and "" as unset, a round trip keeps every integer, long
 * and string value, but an explicit 0 in the input cannot be told apart from an absent key.
 * parseJson and toJsonObject adapt the static pair to the JsonConverter interface.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class InterstitialReportInfoParser implements JsonConverter {
    /**
     * A null jsonObject returns at once and leaves every field as it was. A non-null one
     * overwrites all twenty fields, even those whose keys are missing.
     */
    public static void fromJson(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        // optInt and optLong also coerce numeric strings, and yield 0 for absent or unconvertible
        // values, so status and the number fields below default to 0.
        interstitialReportInfo.status = jsonObject.optInt(StringHelper.getString(""));
        interstitialReportInfo.type = jsonObject.optInt(StringHelper.getString(""));
        interstitialReportInfo.loadDataTime = jsonObject.optLong(StringHelper.getString(""));
        interstitialReportInfo.renderDuration = jsonObject.optLong(StringHelper.getString(""));
        interstitialReportInfo.renderType = jsonObject.optInt(StringHelper.getString(""));
        interstitialReportInfo.expectedRenderType = jsonObject.optInt(StringHelper.getString(""));
        interstitialReportInfo.materialType = jsonObject.optInt(StringHelper.getString(""));
        interstitialReportInfo.downloadDuration = jsonObject.optLong(StringHelper.getString(""));
        interstitialReportInfo.downloadType = jsonObject.optInt(StringHelper.getString(""));
        interstitialReportInfo.downloadSize = jsonObject.optLong(StringHelper.getString(""));
        interstitialReportInfo.creativeId = jsonObject.optLong(StringHelper.getString(""));
        // optString returns the text of a JSON null rather than a Java null, so the comparison
        // below turns that text, and also a literal string equal to it, into "".
        interstitialReportInfo.videoUrl = jsonObject.optString(StringHelper.getString(""));
        if(JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jsonObject.optLong(StringHelper.getString(""));
        interstitialReportInfo.playStartedDuration = jsonObject.optLong(StringHelper.getString(""));
        // Same null-text handling as videoUrl, so abParams ends up non-null after parsing.
        interstitialReportInfo.abParams = jsonObject.optString(StringHelper.getString(""));
        if(JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        interstitialReportInfo.actionType = jsonObject.optLong(StringHelper.getString(""));
        interstitialReportInfo.callbackType = jsonObject.optLong(StringHelper.getString(""));
        interstitialReportInfo.clickSceneType = jsonObject.optLong(StringHelper.getString(""));
        interstitialReportInfo.itemClickType = jsonObject.optLong(StringHelper.getString(""));
        // Unlike the long fields, an absent visiblePercent becomes NaN, which later passes the !=
        // 0 test in toJson.
        interstitialReportInfo.visiblePercent = jsonObject.optDouble(StringHelper.getString(""));
    }

    /**
     * Writes into the given jsonObject or a new one, returning whichever was used. Keys already
     * present in a passed object are replaced and others are kept. Example: with only creativeId 7
     * and videoUrl "a.mp4" set, the result has exactly those two entries.
     */
    public static JSONObject toJson(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        if(jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if(interstitialReportInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.status);
        }
        if(interstitialReportInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.type);
        }
        if(interstitialReportInfo.loadDataTime != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.loadDataTime);
        }
        if(interstitialReportInfo.renderDuration != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.renderDuration);
        }
        if(interstitialReportInfo.renderType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.renderType);
        }
        if(interstitialReportInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.expectedRenderType);
        }
        if(interstitialReportInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.materialType);
        }
        if(interstitialReportInfo.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.downloadDuration);
        }
        if(interstitialReportInfo.downloadType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.downloadType);
        }
        if(interstitialReportInfo.downloadSize != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.downloadSize);
        }
        if(interstitialReportInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.creativeId);
        }
        // Strings are checked for null before equals because a field set directly may be null.
        // Both null and "" are omitted.
        if(interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.videoUrl);
        }
        if(interstitialReportInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.videoDuration);
        }
        if(interstitialReportInfo.playStartedDuration != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.playStartedDuration);
        }
        if(interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.abParams);
        }
        if(interstitialReportInfo.actionType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.actionType);
        }
        if(interstitialReportInfo.callbackType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.callbackType);
        }
        if(interstitialReportInfo.clickSceneType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.clickSceneType);
        }
        if(interstitialReportInfo.itemClickType != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.itemClickType);
        }
        // Negative values are written too, because the test is != 0 rather than > 0. Only exact
        // 0.0 and -0.0 are skipped.
        if(interstitialReportInfo.visiblePercent != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), interstitialReportInfo.visiblePercent);
        }
        return jsonObject;
    }

    /**
     * Casts the model, so passing any type other than InterstitialReportInfo throws
     * ClassCastException before parsing starts.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((InterstitialReportInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((InterstitialReportInfo) model, jsonObject);
    }
}
