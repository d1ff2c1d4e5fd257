/*
 * Maps AdMatrixInfo.AdDataV2, a bundle of many template and card descriptions, to and from JSON.
 * parseJson reads a list of TemplateData from an array. Then, one key per field, it builds a fresh
 * nested model for every other field and hands that model its sub-object. toJson puts the same
 * fields back under the same keys in the same sequence. The nested models do their own parsing and
 * serialising, so this class only routes sub-objects to fields, and the two overrides cast a
 * generic JsonModel so JsonConverter callers can use the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdMatrixInfoParser2 implements JsonConverter {
    public static void parseJson(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jsonObject) {
        // With a null input the method returns before touching anything, so the previous
        // templateDataList and every nested field keep their old values rather than being reset.
        if (jsonObject == null) {
            return;
        }
        // The list is replaced, not cleared, so entries from an earlier parse are dropped while
        // any other holder of the old list still sees it unchanged.
        adDataV2.templateDataList = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray(StringHelper.getString(""));
        // A missing key or a value that is not an array leaves the list empty rather than null, so
        // callers can iterate it without a null check.
        if (array != null) {
            // One TemplateData is added per array slot, in array order, so an array of three
            // entries yields a list of three even when some slots are not objects.
            for (int i = 0; i < array.length(); i++) {
                AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                // optJSONObject returns null for a slot that is not a JSON object, and that null
                // is passed straight to TemplateData.parseJson instead of the slot being skipped.
                templateData.parseJson(array.optJSONObject(i));
                adDataV2.templateDataList.add(templateData);
            }
        }
        // From here each field follows the same two steps: create a new instance, then parse the
        // sub-object found under its key. Because the instance is created first, the field is
        // replaced on every non-null parse even when its key is missing, and the nested parseJson
        // then receives null.
        adDataV2.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        adDataV2.bottomBannerInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        adDataV2.actionBarInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        adDataV2.aggregationCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        // halfCardInfo is a plain BaseMatrixTemplate, and the same type backs several later fields
        // that differ only in the key read from StringHelper.
        adDataV2.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.halfCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.endCardInfo = new AdMatrixInfo.EndCardInfo();
        adDataV2.endCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adDataV2.interstitialCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.feedInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.feedInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        adDataV2.feedTKCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.drawTKCardInfo = new AdMatrixInfo.DrawTKInfo();
        adDataV2.drawTKCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        // adUnionFeedLiveMediaInfo and the next field reuse the FeedInfo type of feedInfo, so all
        // three are parsed identically and are told apart only by their keys.
        adDataV2.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveMediaInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveTemplateInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo();
        adDataV2.nativeAdInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.complianceCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.downloadConfirmCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        adDataV2.splashInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        adDataV2.neoVideoInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adDataV2.fullScreenInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        // middleTKCardInfo, actionBarTKInfo and topBarTKInfo are three BaseMatrixTemplate fields
        // in a row, so swapping two StringHelper arguments among them would still compile but
        // would fill the wrong field.
        adDataV2.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.middleTKCardInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.actionBarTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.topBarTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        adDataV2.splashPlayCardTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        adDataV2.splashEndCardTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        adDataV2.topFloorTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        adDataV2.activityMiddlePageInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
        adDataV2.bannerTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        // confirmTKInfo through neoTKInfo are four more fields of the shared BaseMatrixTemplate
        // type, so the same swapped-key risk applies to them.
        adDataV2.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.confirmTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.playendTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.activityTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.neoTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        adDataV2.rewardVideoInteractInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adDataV2.rewardVideoTaskInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        adDataV2.rewardWebTaskCloseInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        adDataV2.merchantLiveReservationInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.pushTKInfo = new AdMatrixInfo.PushTKInfo();
        adDataV2.pushTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        // splashActionBarInfo and videoLiveTKInfo also share BaseMatrixTemplate, and only their
        // key arguments keep them apart.
        adDataV2.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.splashActionBarInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoLiveTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        adDataV2.preLandingPageTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        adDataV2.installedActivateInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoImageTKInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        // The last two fields close the sequence, so a new field must be added both here and in
        // toJson with the same key argument, or it will be lost on a round trip.
        adDataV2.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
        adDataV2.dynamicAdStyleInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
        adDataV2.styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
        adDataV2.styleComponentInfo.parseJson(jsonObject.optJSONObject(StringHelper.getString("")));
    }

    /**
     * Fills the given object, or a new one when null is passed, and returns it, so callers can
     * either merge into an existing JSONObject or take the result. No field is checked before
     * writing here, so how null values come out is decided by JsonUtils.
     */
    public static JSONObject toJson(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only the template list is written with putValue, and each remaining field, being a
        // single nested model, goes through putModel.
        JsonUtils.putValue(jsonObject, StringHelper.getString(""), adDataV2.templateDataList);
        // The fields are written in the same sequence parseJson reads them, so each write can be
        // checked line by line against its matching read.
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.bottomBannerInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.actionBarInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.aggregationCardInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.halfCardInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.endCardInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.interstitialCardInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.feedInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.feedTKCardInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.drawTKCardInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.nativeAdInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.complianceCardInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.downloadConfirmCardInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.splashInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.neoVideoInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.fullScreenInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.middleTKCardInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.actionBarTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.topBarTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.splashPlayCardTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.splashEndCardTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.topFloorTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.activityMiddlePageInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.bannerTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.confirmTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.playendTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.activityTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.neoTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.rewardVideoInteractInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.rewardVideoTaskInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.merchantLiveReservationInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.pushTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.splashActionBarInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.videoLiveTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.preLandingPageTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.installedActivateInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.videoImageTKInfo);
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.dynamicAdStyleInfo);
        // styleComponentInfo is the last field, and after it the same object that was filled is
        // returned, not a copy.
        JsonUtils.putModel(jsonObject, StringHelper.getString(""), adDataV2.styleComponentInfo);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // A model that is not an AdDataV2 fails here with ClassCastException before any parsing
        // starts.
        parseJson((AdMatrixInfo.AdDataV2) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        // Same cast as in parseJson, and the result is whatever the static toJson returned.
        return toJson((AdMatrixInfo.AdDataV2) model, jsonObject);
    }
}
