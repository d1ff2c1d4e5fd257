/*
 * Serves self-bidding slots straight from the bidding cache instead of running a network load.
 * process polls the ready ads from BidCacheManager and attaches each one's source name and extra
 * data. It adds them to the controller one at a time with per-ad reports, records the slot name,
 * and completes the load. An empty poll or a disabled bidding cache fails the load, and slots
 * without self bidding pass through unchanged.
 */
package com.bytedance.msdk.chain.handler;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.error.AdLoadError;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.bidding.cache.BidCacheManager;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.cache2.AdCacheManager;
import com.bytedance.msdk.core.preload.AdLoadInfo;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

/**
 * 自有 Bidding 竞价处理器。
 * <p>
 * 从 {@link BidCacheManager} 中取出已就绪的广告，经事件上报后加入 Controller，
 * 并通过 {@link AdLoadController#completeLoad()} 结束加载流程。
 * </p>
 */
public class WaterfallHandler implements Handler2 {

    @Override
    public void process(Chain chain) {
        AdLoadController controller = chain.getController();
        AdSlot2 slotInfo = controller.getAdSlotValue();
        slotInfo.getAdUnitId();
        if (slotInfo.isSelfBidding()) {
            Logger2.logInfo(StringHelper.getString(""),
                    UrlBuilder.buildUrl(slotInfo.getAdUnitId()) + StringHelper.getString(""));
            String requestId = null;
            if (controller.getAdRequest() != null) {
                requestId = controller.getAdRequest().getConfigId();
            }
            boolean noFill = !controller.isNoFill();
            // Both failures below occur only for self-bidding slots: 41008 when the cache is
            // enabled but nothing is ready, and 41007 when the cache is disabled. Neither proceeds
            // down the chain.
            if (AdManager.getInstance().isBiddingCacheEnabled()) {
                List<AdLoadInfo> readyAdInfos = BidCacheManager.getInstance().pollReadyAds(slotInfo);
                if (readyAdInfos != null && !readyAdInfos.isEmpty()) {
                    AdEventCallback firstAd = readyAdInfos.get(0).ad;
                    // The timing report is sent once per load, using the first polled ad and the
                    // total count.
                    AdEventReporter.reportAdTiming(firstAd, slotInfo, controller.getAdRequest(), 0L, controller.getStrategy().traceId, noFill, readyAdInfos.size(), controller.getStrategy().traceInfo, false);
                    String gridName = null;
                    // Ads are walked from last to first, so the first polled ad is added last.
                    // Example: ready [A, B, C] gives addAds([C]), addAds([B]), then addAds([A]),
                    // and gridName ends as A's source name.
                    for (int i = readyAdInfos.size() - 1; i >= 0; i--) {
                        AdLoadInfo loadInfo = readyAdInfos.get(i);
                        AdEventCallback adInfo = loadInfo.ad;
                        adInfo.setSourceName(loadInfo.getSourceName());
                        adInfo.setExtraData(loadInfo.getExtra() != null ? loadInfo.getExtra().getData() : null);
                        if (i == 0) {
                            gridName = loadInfo.getSourceName();
                        }
                        // Each ad gets its own one-element list, so addAds and the result report
                        // (count 1) run once per ad.
                        ArrayList<AdEventCallback> readyAdList = new ArrayList<>();
                        readyAdList.add(adInfo);
                        // The slot name is updated with each ad's source. After the loop it is set
                        // again from gridName, the first ad's source.
                        BidCacheManager.updateSlotName(slotInfo, loadInfo.getSourceName());

                        AdEventReporter.reportAdShowDetailTagged(AdManager.getInstance().getAdnConfig(loadInfo.getSourceName(), slotInfo.getAdType(), 102).getSlotConfig(adInfo.getSlotId()), slotInfo, AdCacheManager.getInstance().getAlias(adInfo.getSlotId()),
                                true, 1, 0, 3, 3, null, -1L, false, false, loadInfo.getExtra() != null ? loadInfo.getExtra().getData() : null);

                        controller.addAds(readyAdList);
                        AdEventReporter.reportAdResultDetail(adInfo, 0, StringHelper.getString(""), 0L, slotInfo, 0, readyAdList.size(), 2, null, 0L, -1L);

                    }

                    BidCacheManager.updateSlotName(slotInfo, gridName);

                    Logger2.logInfo(StringHelper.getString(""),
                            UrlBuilder.buildUrl(slotInfo.getAdUnitId()) + StringHelper.getString(""));
                    // Success is reported with code 0 before completeLoad ends the flow. The
                    // return keeps the failure path below from running.
                    AdEventReporter.reportAdRequest(slotInfo, requestId, noFill, controller.getStrategy().traceId, 0, null);
                    controller.completeLoad();
                    return;
                }

                // 从竞价队列中获取到的广告为空
                BidCacheManager.updateSlotName(slotInfo, StringHelper.getString(""));
                AdError2 error = new AdLoadError(41008, AdError2.getErrorMessage(41008));
                AdEventReporter.reportAdRequest(slotInfo, requestId, noFill, controller.getStrategy().traceId, error.code, null);
                controller.onLoadFailed(error);
            } else {
                // 广告未开启自有 Bidding 竞价功能
                BidCacheManager.updateSlotName(slotInfo, StringHelper.getString(""));
                AdError2 error = new AdLoadError(41007, AdError2.getErrorMessage(41007));
                AdEventReporter.reportAdRequest(slotInfo, requestId, noFill, controller.getStrategy().traceId, error.code, null);
                controller.onLoadFailed(error);
            }
        } else {
            // 未启用自有 Bidding，跳过
            chain.proceed(chain.getController());
        }
    }

    @Override
    public void fallback(Chain chain) {
        chain.proceed((String) null);
    }
}
