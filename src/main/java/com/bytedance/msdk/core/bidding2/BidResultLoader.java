/*
 * Turns a bidding response from the ad server into a BidResult delivered through a BidEngine
 * callback. loadBidAds sends a request, and loadBidAd parses a response string; both pass the
 * result to AdRequestSender, which routes success to notifyBidResult and errors to notifyFailure.
 * notifyBidResult copies the slot-config items named by the response's price infos, attaches each
 * PriceInfo, and appends the configured items that selectMatchedAds matches by title against the
 * response's fallback ads. Result codes are 1 for priced and matched, 3 for priced only, and 2
 * when only fallback ads exist; otherwise the code passed in (4) is used, and failures give 4 or
 * 5.
 */
package com.bytedance.msdk.core.bidding2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.AdLoadCallback;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.UrlBuilder;
import com.bytedance.msdk.config3.AdConfigManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.bidding.BidEngine;
import com.bytedance.msdk.core.bidding.BidRequest;
import com.bytedance.msdk.core.bidding.BidResult;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.adinfo.PriceInfo;
import com.bytedance.msdk.core.adinfo.AdResponse;
import com.bytedance.msdk.core.tt.AdPriceFilter;
import com.bytedance.msdk.core.request.AdRequestSender;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.helper.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class BidResultLoader implements BidEngine {
    /**
     * Called with the response's fallback ads as bidAds; returns null for empty input, a null
     * config or no candidates, and an empty list when no title matches.
     */
    private List<AdInfo2> selectMatchedAds(List<AdInfo2> bidAds, AdSlotConfig config1, BidResult result) {
        if (bidAds == null || bidAds.size() == 0) return null;
        if (config1 == null) return null;

        boolean selectTopOne = false;
        // Only a Boolean value counts; a missing or non-Boolean entry leaves the flag false.
        Object selectTopObj = config1.getExtraParams().get(StringHelper.getString(""));
        if (selectTopObj instanceof Boolean) selectTopOne = (Boolean) selectTopObj;
        List<AdInfo2> fallbackAds;
        // With sort flag 4 and the flag unset, the candidates come from a second config for the
        // same slot and sort type (variant 102), filtered by the bid's price range; a null result
        // gives the range 0 to 0.
        if (config1.getSortFlag() == 4 && !selectTopOne) {
            AdSlotConfig config2 = AdConfigManager.getInstance().getConfig(
                    config1.getSlotId(),
                    config1.getSortType(),
                    102
            );
            if (config2 == null) return null;
            double minPrice = result == null ? 0 : result.minPrice;
            double maxPrice = result == null ? 0 : result.maxPrice;
            fallbackAds = AdPriceFilter.filterAds(config2, config2.getSlotId(), minPrice, maxPrice);
            // Mutates config1: it gains the second config's extra params, and shared keys take
            // config2's values.
            config1.getExtraParams().putAll(config2.getExtraParams());
        } else {
            fallbackAds = config1.getItemList();
        }
        if (fallbackAds == null || fallbackAds.size() == 0) return null;

        // Keep the configured items whose title also appears among the bid ads.
        ArrayList<AdInfo2> adList = new ArrayList<>();
        // Only candidates with ad type 0 and a non-empty title qualify, and each is added at most
        // once, in fallbackAds order. Example: candidates titled A and B with bid ads titled B
        // give the list [B].
        for (AdInfo2 config : fallbackAds) {
            for (AdInfo2 ad : bidAds) {
                if (config == null || ad == null) continue;
                if (config.getAdType() != 0 || TextUtils.isEmpty(config.getTitle())) continue;

                if (config.getTitle().equals(ad.getTitle())) {
                    adList.add(config);
                    break;
                }
            }
        }
        return adList;
    }

    private void notifyFailure(final long startTime, int resultCode, AdError2 error, AdSlot2 adSlot, final Callback callback) {
        int result = 5;
        // An error code of -1 maps to 4; any other error, including null, maps to 5. adSlot must
        // be non-null because its slot id is logged.
        if (error != null && error.code == -1) result = 4;
        Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrl(adSlot.getSlotId()) + StringHelper.getString("") + result);
        final BidResult bidResult = new BidResult();
        bidResult.resultCode = result;
        bidResult.elapsedTime = System.currentTimeMillis() - startTime;
        bidResult.error = error;
        if (callback != null) callback.onResult(bidResult);
    }

    private void notifyBidResult(final long startTime, AdSlot2 adSlot, AdSlotConfig config1, int resultCode, final AdResponse reportInfo, final Callback callback) {
        Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrl(adSlot.getSlotId()) + StringHelper.getString(""));
        // Elapsed time is measured before the response is processed, so it excludes the cost of
        // building the result.
        long elapsedTime = System.currentTimeMillis() - startTime;
        int result = 2;
        BidResult bidResult;
        // Without priced items, result stays 2 only when fallback ads exist; otherwise it takes
        // the caller's code. bidResult stays null until response fields below need one.
        if (config1 == null || reportInfo == null || CollectionUtils.isEmpty(reportInfo.getPriceInfos())) {
            if (reportInfo == null || CollectionUtils.isEmpty(reportInfo.getFallbackAds())) result = resultCode;
            Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrl(adSlot.getSlotId()) + StringHelper.getString(""));
            bidResult = null;
        } else {
            List<PriceInfo> priceInfos = reportInfo.getPriceInfos();
            bidResult = new BidResult();
            // Price bounds must be set before selectMatchedAds, which reads minPrice and maxPrice
            // from this bidResult.
            bidResult.minPrice = reportInfo.getMinPrice();
            bidResult.avgPrice = reportInfo.getAvgPrice();
            bidResult.maxPrice = reportInfo.getMaxPrice();
            bidResult.bidCount = reportInfo.getBidCount();
            bidResult.itemCount = priceInfos.size();
            bidResult.fallbackAds = reportInfo.getFallbackAds();
            bidResult.sortFlag = config1.getSortFlag();

            // Copy each priced item from the slot config and attach its price info.
            ArrayList<AdInfo2> adList = new ArrayList<>();
            StringBuilder adLogs = new StringBuilder();
            adLogs.append(StringHelper.getString(""));
            for (PriceInfo priceInfo : priceInfos) {
                if (priceInfo == null) continue;
                // Price infos whose key has no item in config1 are dropped.
                AdInfo2 item = config1.findItemByKey(priceInfo.getKey());
                if (item == null) continue;

                // The PriceInfo is set on the object returned by copy(), not on the item held by
                // config1.
                AdInfo2 clone = item.copy();
                adLogs.append(new StringBuilder(StringHelper.getString(""))
                        .append(clone.getSlotIdValue())
                        .append(StringHelper.getString(""))
                        .append(clone.getTitle())
                        .append(StringHelper.getString(""))
                        .append(clone.getSortOrder())
                        .append(StringHelper.getString(""))
                        .append(clone.getTieBreaker())
                        .append(StringHelper.getString("")).toString());
                clone.setPriceInfo(priceInfo);
                adList.add(clone);
            }
            adLogs.append(StringHelper.getString(""));
            // Every price info was dropped, so the case is handled like having no price infos: 2
            // if fallback ads exist, else the caller's code.
            if (CollectionUtils.isEmpty(adList)) {
                if (CollectionUtils.isEmpty(reportInfo.getFallbackAds())) result = resultCode;
                Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrl(adSlot.getSlotId()) + StringHelper.getString(""));
            } else {
                Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrl(adSlot.getSlotId()) + StringHelper.getString("") + adLogs.toString());
                // Priced copies come first, followed by any title-matched configured items.
                CopyOnWriteArrayList<AdInfo2> infos = new CopyOnWriteArrayList<>();
                infos.addAll(adList);

                List<AdInfo2> matchedAds = selectMatchedAds(reportInfo.getFallbackAds(), config1, bidResult);
                if (matchedAds != null && matchedAds.size() > 0) {
                    Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrl(adSlot.getSlotId()) + StringHelper.getString(""));
                    infos.addAll(matchedAds);
                    result = 1;
                } else {
                    Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrl(adSlot.getSlotId()) + StringHelper.getString(""));
                    result = 3;
                }
                bidResult.adList = infos;
            }
        }

        // The message, the retry flag and the extras are applied even when no ads were priced,
        // creating a BidResult where one is still missing.
        if (reportInfo != null) {
            String message1 = reportInfo.getMessage();
            boolean retryFlag = reportInfo.isRetryFlag();
            if (!TextUtils.isEmpty(message1)) {
                if (bidResult == null) {
                    bidResult = new BidResult();
                }
                bidResult.message = message1;
            }
            if (retryFlag) {
                Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrl(adSlot.getSlotId()) + StringHelper.getString(""));
                if (bidResult == null) {
                    bidResult = new BidResult();
                }
                bidResult.retryFlag = true;
            }
            if (!CollectionUtils.isEmpty(reportInfo.getExtras())) {
                if (bidResult == null) {
                    bidResult = new BidResult();
                }
                bidResult.extras = reportInfo.getExtras();
            }
        }

        // The callback always receives a non-null result from this path; result code and elapsed
        // time are set last so they hold in every branch.
        if (bidResult == null) {
            bidResult = new BidResult();
        }
        bidResult.resultCode = result;
        bidResult.elapsedTime = elapsedTime;
        if (callback != null) {
            callback.onResult(bidResult);
        }
    }

    /**
     * The result code 4 passed here is used when the response holds neither priced items nor
     * fallback ads.
     */
    public void loadBidAd(String response, final long startTime, final AdSlot2 adSlot, final AdSlotConfig config1, @NonNull final Callback callback) {
        AdRequestSender.getInstance().handleAdResponse(response, new AdRequestSender.ResultCallback() {
            @Override
            public void onSuccess(AdResponse reportInfo) {
                notifyBidResult(startTime, adSlot, config1, 4, reportInfo, callback);
            }

            @Override
            public void onError(AdError2 error) {
                notifyFailure(startTime, 4, error, adSlot, callback);
            }
        });
    }

    @Override
    public void loadBidAds(Map<String, AdLoadCallback> loadCallbackMap, Context context, final BidRequest bidRequest, @NonNull final Callback callback) {
        // An incomplete request is answered with null rather than a BidResult, so the callback
        // must accept null.
        if (bidRequest == null
                || bidRequest.adSlot == null
                || bidRequest.slotConfig == null
                || CollectionUtils.isEmpty(bidRequest.adList)) {
            callback.onResult(null);
            return;
        }

        Logger2.logWarn(StringHelper.getString(""), UrlBuilder.buildUrl(bidRequest.adSlot.getSlotId()) + StringHelper.getString(""));
        AdEventReporter.reportAdJson(bidRequest.adSlot, (JSONObject) null);

        // The start time is taken after logging and reporting, so elapsed time covers only the
        // request and the handling of its result.
        final long startTime = System.currentTimeMillis();
        // A one-element array, so the anonymous callback can read the code; it stays 4 in this
        // method.
        final int resultCode[] = {4};
        AdRequestSender.getInstance().requestAds(
                loadCallbackMap,
                context,
                bidRequest.adSlot,
                bidRequest.adList,
                bidRequest.configList,
                bidRequest.slotConfig,
                bidRequest.loadCount,
                bidRequest.cacheFirst,
                new AdRequestSender.ResultCallback() {
                    @Override
                    public void onSuccess(AdResponse reportInfo) {
                        notifyBidResult(startTime, bidRequest.adSlot, bidRequest.slotConfig, resultCode[0], reportInfo, callback);
                    }

                    @Override
                    public void onError(AdError2 error) {
                        notifyFailure(startTime, resultCode[0], error, bidRequest.adSlot, callback);
                    }
                });
    }
}
