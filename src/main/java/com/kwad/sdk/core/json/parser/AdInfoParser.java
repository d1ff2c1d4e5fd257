/*
 * Converts a full AdInfo record between a JSONObject and its fields. Nested models are rebuilt
 * through their own parseJson and written with JsonUtils.putModel, track entries become a list,
 * and the scalar download and flag fields use the opt getters. Writing mirrors reading field by
 * field and drops default scalars, so a value that parses to 0, false or an empty string is absent
 * from the output. The interface overrides cast a JsonModel to AdInfo and delegate to the static
 * pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdInfoParser implements JsonConverter {
    public static void parseJson(AdInfo adInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Every nested model is replaced by a new instance before it is parsed, so nothing from an
        // earlier parse of the same AdInfo is kept. When a key is missing, optJSONObject passes
        // null to the child parser.
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        // The list is always created, so it is empty rather than null when the array key is
        // missing or not an array.
        adInfo.adTrackInfoList = new ArrayList();
        JSONArray trackArray = json.optJSONArray(StringHelper.getString(""));
        if (trackArray != null) {
            // Each index gets its own AdTrackInfo. An element that is not an object reaches
            // parseJson as null but still adds an entry, so the array [{...}, 5] yields two
            // entries.
            for (int i = 0; i < trackArray.length(); i++) {
                AdInfo.AdTrackInfo adTrackInfo = new AdInfo.AdTrackInfo();
                adTrackInfo.parseJson(trackArray.optJSONObject(i));
                adInfo.adTrackInfoList.add(adTrackInfo);
            }
        }
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.downloadSafeInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
        adInfo.unDownloadConf.parseJson(json.optJSONObject(StringHelper.getString("")));
        // status and progress fall back to 0 when missing or non-numeric. optInt truncates a
        // fractional number, so 42.9 becomes 42.
        adInfo.status = json.optInt(StringHelper.getString(""));
        adInfo.progress = json.optInt(StringHelper.getString(""));
        // The byte counts use optLong, so sizes above 2^31-1 (about 2 GB) keep their full value.
        adInfo.soFarBytes = json.optLong(StringHelper.getString(""));
        adInfo.totalBytes = json.optLong(StringHelper.getString(""));
        adInfo.downloadFilePath = json.optString(StringHelper.getString(""));
        // optString yields the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(adInfo.downloadFilePath)) {
            adInfo.downloadFilePath = "";
        }
        // A JSON null is rewritten to an empty string, just as for downloadFilePath, so toJson,
        // which skips empty strings, leaves the key out.
        adInfo.downloadId = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adInfo.downloadId)) {
            adInfo.downloadId = "";
        }
        // This is 0 when absent, and 0 is also the value toJson treats as unset.
        adInfo.mStartDownloadTime = json.optLong(StringHelper.getString(""));
        // The three flags read false when missing or not a boolean. optBoolean also accepts the
        // strings "true" and "false".
        adInfo.isAllowVideoAutoPlay = json.optBoolean(StringHelper.getString(""));
        adInfo.ksUaPattern = json.optBoolean(StringHelper.getString(""));
        adInfo.unionMark = json.optBoolean(StringHelper.getString(""));
        adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
        adInfo.adPreloadInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.adBannerInfo = new AdInfo.AdBannerInfo();
        adInfo.adBannerInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.adDrawInfo = new AdInfo.AdDrawInfo();
        adInfo.adDrawInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        // adStyleInfo and adStyleInfo2 share the AdStyleInfo type but are parsed from separate
        // getString calls into two independent instances.
        adInfo.adStyleInfo = new AdStyleInfo();
        adInfo.adStyleInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.adStyleInfo2 = new AdStyleInfo();
        adInfo.adStyleInfo2.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
        adInfo.adAggregateInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        // serverExt gets the same rewrite from "null" to empty as the download strings, and trace
        // gets it at the end.
        adInfo.serverExt = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
            adInfo.serverExt = "";
        }
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adStyleConfInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        adInfo.fullScreenVideoInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
        adInfo.adFeedInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        // ocpcActionType is 0 when absent, which toJson also omits.
        adInfo.ocpcActionType = json.optInt(StringHelper.getString(""));
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
        adInfo.trace = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adInfo.trace)) {
            adInfo.trace = "";
        }
    }

    /**
     * Adds keys to the given object, or to a new one when json is null, and returns that object.
     */
    public static JSONObject toJson(AdInfo adInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Nested models go to putModel without a null check here, so what putModel does with null
        // applies to any field that was never parsed.
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adBaseInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.advertiserInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adConversionInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adMaterialInfo);
        // The track list is passed whole to putValue, which decides how its AdTrackInfo entries
        // are encoded.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.adTrackInfoList);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.downloadSafeInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.unDownloadConf);
        // Numeric fields are written only when non-zero, matching optInt and optLong, which give 0
        // for a missing key. A status of 0 is never emitted and still reads back as 0.
        if (adInfo.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.status);
        }
        if (adInfo.progress != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.progress);
        }
        if (adInfo.soFarBytes != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.soFarBytes);
        }
        if (adInfo.totalBytes != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.totalBytes);
        }
        // Strings are written only when they are neither null nor empty. Combined with the parse
        // step that turns a JSON null into "", a downloadFilePath read from null produces no key
        // on output.
        String downloadFilePath = adInfo.downloadFilePath;
        if (downloadFilePath != null && !downloadFilePath.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.downloadFilePath);
        }
        String downloadId = adInfo.downloadId;
        if (downloadId != null && !downloadId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.downloadId);
        }
        if (adInfo.mStartDownloadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.mStartDownloadTime);
        }
        // Flags are written only when true, since an absent key already reads back as false.
        if (adInfo.isAllowVideoAutoPlay) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.isAllowVideoAutoPlay);
        }
        if (adInfo.ksUaPattern) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.ksUaPattern);
        }
        if (adInfo.unionMark) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.unionMark);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adPreloadInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adSplashInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adBannerInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adDrawInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adStyleInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adStyleInfo2);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adAggregateInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adRewardInfo);
        // serverExt and trace follow the same rule: a null or empty string produces no key.
        String serverExt = adInfo.serverExt;
        if (serverExt != null && !serverExt.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.serverExt);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adStyleConfInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.fullScreenVideoInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adFeedInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adInsertScreenInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adProductInfo);
        if (adInfo.ocpcActionType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.ocpcActionType);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringHelper.getString(""), adInfo.adMatrixInfo);
        String trace = adInfo.trace;
        if (trace != null && !trace.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), adInfo.trace);
        }
        return json;
    }

    /**
     * The cast to AdInfo throws ClassCastException for any other JsonModel before any field is
     * touched.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo) model, json);
    }
}
