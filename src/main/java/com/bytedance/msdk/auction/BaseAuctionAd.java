/*
 * Picks one loaded ad for a slot and shows it. showAd first runs the loading-state and
 * SDK-parameter checks. It then walks the ranked AdInfo2 list, matching each entry by slot id to a
 * loaded ad or to an entry in the AdCacheManager bid cache. If nothing matches, it falls back to
 * the priority list held by adDataStore. When isBidMode is true, each walk first accepts only
 * bidding ads, then repeats without that filter if no ad has been bound yet. bindAndShow sets the
 * shared currentAd at once and does the setup, show, counting and caching on a ThreadHelper task;
 * later preload, refresh and session calls all read that currentAd.
 */
package com.bytedance.msdk.auction;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.adapter.core.MediationAdWrapper;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.bidding.cache.BidCacheManager;
import com.bytedance.msdk.base.cache.AdCacheTracker;
import com.bytedance.msdk.common.listener.AdListener;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.util.UrlBuilder;
import com.bytedance.msdk.core.cache2.AdCacheManager;
import com.bytedance.msdk.core.preload.AdLoadInfo;
import com.bytedance.msdk.core.preload.PreloadManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.admanager.AdShowChecker;
import com.bytedance.msdk.core.cache.IntervalManager;
import com.bytedance.msdk.core.frequency.ShowCountManager;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.sdkinfo.AdTypeNames;
import com.bytedance.msdk.common.AdStateSource;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.download.core.StringHelper;

/**
 * 广告展示基类：按排序结果挑选可展示的广告并展示
 */
public abstract class BaseAuctionAd extends MediationAdManager {

    /**
     * Extra object handed to currentAd through setExtra, both at bind time and whenever setPayload
     * is called.
     */
    public Object payload = null;
    /**
     * Only read and written through isPaused and setPaused in this class.
     */
    public boolean paused = false;
    /**
     * Set to true when findNextLowerBid asks PreloadManager for a refresh.
     */
    public boolean reported = false;
    /**
     * Listener attached to the ad inside the bindAndShow task; a task that runs after destroy
     * attaches null.
     */
    public AdListener pendingAd;

    public BaseAuctionAd(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        pendingAd = null;
    }

    /**
     * 展示广告入口
     */
    public void showAd(Activity activity, Object object, String scenarioId, Callback2 callback2) {
        // isLoading is set to true by the bindAndShow task, so in non-bid mode a second showAd
        // after a show is refused with result 0 until isLoading is reset.
        if (!isBidMode()) {
            AdEventReporter.reportAd(adSlot);
            if (isLoading) {
                AdEventReporter.reportBidResult(null, adSlot, 0);
                if (callback2 != null) {
                    callback2.onFinished();
                }
                return;
            }
        }

        // A non-zero code from checkSdkParams is reported as the bid result and ends the call
        // without showing.
        int errCode = checkSdkParams(adId);
        if (errCode != 0) {
            AdEventReporter.reportBidResult(null, adSlot, errCode);
            if (callback2 != null) {
                callback2.onFinished();
            }
            return;
        }

        // 仅竞价模式：只允许展示 hb（bidding）广告
        boolean onlyHbImpressions = isBidMode();

        // 从数据存储获取已加载的广告列表
        List<AdEventCallback> candidates = adDataStore.getPriorityAds();
        // If building the ranked list throws, sorted stays null and only the fallback over
        // candidates below runs.
        List<AdInfo2> sorted = null;
        try {
            sorted = buildAdInfoList();
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }

        // 优先从排序后的 AdInfo 候选中匹配并展示
        if (sorted != null && sorted.size() > 0) {
            // A true result means an ad was handed to bindAndShow, whose show may still be pending
            // on the task.
            if (showFromCandidates(sorted, candidates, onlyHbImpressions, activity, object, scenarioId)) {
                return;
            }
        }

        // 没有 AdInfo 匹配时，回退到候选列表兜底
        if (candidates != null && candidates.size() > 0) {
            // The fallback keeps the order of the priority list, skips null entries and stops at
            // the first ad that tryShow accepts.
            for (AdEventCallback candidate : candidates) {
                if (candidate == null) {
                    continue;
                }
                if (onlyHbImpressions && !candidate.isBidding()) {
                    continue;
                }
                if (tryShow(candidate, activity, object, scenarioId)) {
                    return;
                }
            }

            // currentAd is set at once by bindAndShow, so null here means no ad was ever bound.
            // Example in bid mode: A is ready but not bidding and B is bidding but not ready. The
            // first pass skips A and fails on B, so this pass shows A.
            if (onlyHbImpressions && currentAd == null) {
                for (AdEventCallback candidate : candidates) {
                    if (candidate == null) {
                        continue;
                    }
                    if (tryShow(candidate, activity, object, scenarioId)) {
                        return;
                    }
                }
            }
        }

        // Reached only when nothing was shown. Callback2 fires only on these no-show paths, never
        // after a successful bind.
        AdEventReporter.reportBidResult(candidates, adSlot, 0);
        if (callback2 != null) {
            callback2.onFinished();
        }
    }

    /**
     * Walks entries in ranked order and for each one tries the in-memory ad with the same slot id
     * first. Then, for entries where isAdTypeZeroOrHundred holds and the slot is loadable in
     * AdCacheManager, it tries the first cached entry, but only when fetchEntries returns 3.
     * Cached ads go through tryShowBid so their expiry is updated before binding.
     */
    private boolean showFromCandidates(List<AdInfo2> ecpmArray,
            List<AdEventCallback> nsAdCachePool,
            boolean onlyHbImpressions,
            Activity topActivity,
            Object adContainer,
            String scenarioId) {
        // Lookups below use each AdInfo2's getSlotId as the key.
        HashMap<String, AdEventCallback> nsAdMap = toAdMap(nsAdCachePool);
        for (AdInfo2 adInfo : ecpmArray) {
            if (adInfo != null) {
                String adSourceInfo = adInfo.getSlotId();
                AdEventCallback target = nsAdMap.get(adSourceInfo);
                if (target != null) {
                    if (onlyHbImpressions) {
                        if (target.isBidding() && tryShow(target, topActivity, adContainer, scenarioId)) {
                            return true;
                        }
                    } else if (tryShow(target, topActivity, adContainer, scenarioId)) {
                        return true;
                    }
                }
                // 尝试从 AdCacheManager 的 bid cache 展示
                if (adInfo.isAdTypeZeroOrHundred() && AdCacheManager.getInstance()
                        .isLoadable(adId, adSourceInfo, adSlot.getAdType())) {
                    if (AdCacheManager.getInstance().fetchEntries(adSourceInfo, adSlot, false) == 3) {
                        List<AdLoadInfo> cacheInfos = AdCacheManager.getInstance()
                                .selectEntries(adSourceInfo, adSlot, adSlot.getAdType());
                        if (cacheInfos != null && cacheInfos.size() > 0) {
                            target = cacheInfos.get(0).ad;
                            if (target != null) {
                                if (onlyHbImpressions) {
                                    if (target.isBidding()
                                            && tryShowBid(target, topActivity, adContainer, scenarioId)) {
                                        return true;
                                    }
                                } else if (tryShowBid(target, topActivity, adContainer, scenarioId)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Same walk as above without the bidding filter, taken only in bid mode when no ad has
        // been bound yet.
        if (onlyHbImpressions && currentAd == null) {
            for (AdInfo2 adInfo : ecpmArray) {
                if (adInfo != null) {
                    String adSourceInfo = adInfo.getSlotId();
                    AdEventCallback target = nsAdMap.get(adSourceInfo);
                    if (target != null) {
                        if (tryShow(target, topActivity, adContainer, scenarioId)) {
                            return true;
                        }
                    }
                    if (adInfo.isAdTypeZeroOrHundred() && AdCacheManager.getInstance()
                            .isLoadable(adId, adSourceInfo, adSlot.getAdType())) {
                        if (AdCacheManager.getInstance().fetchEntries(adSourceInfo, adSlot, false) == 3) {
                            List<AdLoadInfo> cacheInfos = AdCacheManager.getInstance()
                                    .selectEntries(adSourceInfo, adSlot, adSlot.getAdType());
                            if (cacheInfos != null && cacheInfos.size() > 0) {
                                target = cacheInfos.get(0).ad;
                                if (target != null) {
                                    if (tryShowBid(target, topActivity, adContainer, scenarioId)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    // 没有竞价结果或竞价结果为 1 时才可展示
    private boolean reportBidResult(AdEventCallback target) {
        return !target.hasBidResult() || target.getBidResult() == 1;
    }

    /**
     * Accepts an ad only if it is ready for adId and not consumed. In bid mode it must also pass
     * the bid-result gate and not be blocked by AdShowChecker for its ecpm, bidding type and
     * subtype. Returning true means binding was scheduled.
     */
    private boolean tryShow(AdEventCallback target, Activity topActivity, Object adContainer, String scenarioId) {
        if (target.isReady(adId)) {
            if (target.isConsumed()) {
                return false;
            }
            if (isBidMode() && (!reportBidResult(target)
                    || AdShowChecker.isBlocked(target.getEcpm(), target.getBiddingType(), target.getSubType()))) {
                Logger2.logInfo(StringHelper.getString(""),
                        StringHelper.getString(""));
                return false;
            }
            Logger2.logVerbose(StringHelper.getString(""),
                    UrlBuilder.buildUrlWithSuffix(adId, target.getSlotId()) + StringHelper.getString("")
                            + AdTypeNames.getPlatformName(target.getAdNetworkType()) + StringHelper.getString("")
                            + target.isReady(adId));

            bindAndShow(target, topActivity, adContainer, scenarioId);
            return true;
        }
        return false;
    }

    /**
     * Same checks as tryShow. It calls updateExpireTime before binding and is used for ads taken
     * from the AdCacheManager bid cache.
     */
    private boolean tryShowBid(AdEventCallback target, Activity topActivity, Object adContainer, String scenarioId) {
        if (target.isReady(adId)) {
            if (target.isConsumed()) {
                return false;
            }
            if (isBidMode() && (!reportBidResult(target)
                    || AdShowChecker.isBlocked(target.getEcpm(), target.getBiddingType(), target.getSubType()))) {
                Logger2.logInfo(StringHelper.getString(""),
                        StringHelper.getString(""));
                return false;
            }
            Logger2.logVerbose(StringHelper.getString(""),
                    UrlBuilder.buildUrlWithSuffix(adId, target.getSlotId()) + StringHelper.getString("")
                            + AdTypeNames.getPlatformName(target.getAdNetworkType()) + StringHelper.getString("")
                            + target.isReady(adId));

            updateExpireTime(target);
            bindAndShow(target, topActivity, adContainer, scenarioId);
            return true;
        }
        return false;
    }

    /**
     * Completion hook that showAd calls only when it shows nothing.
     */
    public interface Callback2 {
        void onFinished();
    }

    /**
     * 绑定广告并在任务中触发展示
     */
    public void bindAndShow(final AdEventCallback target, final Activity topActivity, final Object adContainer,
            final String scenarioId) {
        // Assigned before the task is queued, so the currentAd == null checks in showAd see the
        // new ad immediately.
        currentAd = target;

        // The task reads the currentAd field when it runs, not the target parameter, so a newer
        // bindAndShow queued first changes which ad this task configures.
        ThreadHelper.execute(() -> {
            if (currentAd != null) {
                // Attaches the payload only when one has been set; setPayload covers payloads that
                // arrive after binding.
                if (findMatchingAd(BaseAuctionAd.this) != null) {
                    currentAd.setExtra(findMatchingAd(BaseAuctionAd.this));
                }
                if (config != null) {
                    currentAd.setConfig(config);
                }
                if (callback != null) {
                    currentAd.setEventListener(callback);
                }
                // Setup runs in a fixed order: config, event listener, store entry, selection
                // flag, session and ad listener. It all happens before show so the ad has them
                // when it renders.
                adDataStore.setCurrentAd(currentAd);
                currentAd.setSelected(true);
                currentAd.setSession(adSession);
                currentAd.setAdListener(pendingAd);

                // Show tracking applies only to ads with caching enabled whose slot AdCacheManager
                // reports as loadable.
                if (currentAd.isCacheEnabled()
                        && AdCacheManager.getInstance().isLoadable(adId,
                                currentAd.getSlotId(), getAdType())) {
                    AdCacheTracker.onShow(currentAd, adId,
                            currentAd.getSlotId());
                }

                // The priority list is read again here, when the task runs, and passed to
                // cacheBidders along with the shown ad.
                List<AdEventCallback> adCacheData = adDataStore.getPriorityAds();
                AdCacheManager.getInstance().cacheBidders(adCacheData, adId,
                        adSlot, adSlot.getAdType(), currentAd);

                Logger2.logVerbose(StringHelper.getString(""),
                        UrlBuilder.buildUrlWithParam(adId, StringHelper.getString(""))
                                + StringHelper.getString("") + AdTypeNames.getPlatformName(currentAd.getAdNetworkType())
                                + StringHelper.getString("") + currentAd.getSlotId()
                                + StringHelper.getString("") + currentAd.getPriority() + StringHelper.getString("")
                                + currentAd.isReady(adId)
                                + StringHelper.getString("") + currentAd.isBidding());
                // After show, the show count and interval are recorded under adId, and isLoading
                // blocks further non-bid-mode showAd calls.
                currentAd.show(topActivity, adContainer, scenarioId);
                ShowCountManager.getInstance().recordShow("" + adId);
                IntervalManager.getInstance().recordAsync(adId, currentAd.getSlotId());
                isLoading = true;
                if (currentAd != null) {
                    ArrayList<AdEventCallback> adList = new ArrayList<>();
                    adList.add(currentAd);
                    // The bid cache is filled only for ad types 7 and 10. It uses the bids
                    // BidCacheManager selects from the shown ad and the priority list.
                    if (adSlot.getAdType() == 7
                            || adSlot.getAdType() == 10) {
                        BidCacheManager.getInstance().cacheAds(adSlot,
                                BidCacheManager.selectBids(adSlot, adList,
                                        adCacheData));
                    }
                    handleBidResults(adList);
                }
                // The last argument is 1 in bid mode and 0 otherwise.
                AdEventReporter.reportAdSwitch(currentAd, adSlot, false, isBidMode() ? 1 : 0);
            }
        });
    }

    /**
     * Also pushes the payload onto an already bound ad; otherwise it is applied at the next
     * bindAndShow.
     */
    public void setPayload(Object payload) {
        this.payload = payload;
        if (currentAd != null) {
            currentAd.setExtra(payload);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Returns the given manager's payload field unchanged.
     */
    public static Object findMatchingAd(BaseAuctionAd baseAuctionAd) {
        return baseAuctionAd.payload;
    }

    /**
     * Starts a preload for this slot's ad type unless caching is disabled for the slot. It is
     * skipped when no ad is bound or the bound ad's network type is 4.
     */
    public void reportExposure() {
        if (adSlot.isCacheDisabled()) {
            return;
        }
        if (currentAd != null && currentAd.getAdNetworkType() != 4) {
            PreloadManager.getInstance().preloadAd(contextRef.get(), adId, adSlot.getAdType());
        }
    }

    /**
     * Returns false here, so every bid-mode branch in this class stays inactive unless an override
     * returns true.
     */
    public boolean isBidMode() {
        return false;
    }

    /**
     * When caching is allowed, this checks asynchronously whether the given ad has caching enabled
     * and is bidding. If so, and the bound ad is not a MediationAdWrapper, it marks reported and
     * requests a refresh for the slot.
     */
    public void findNextLowerBid(final AdEventCallback ad) {
        if (adSlot.isCacheDisabled()) {
            return;
        }
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    if (ad.isCacheEnabled() && ad.isBidding()) {
                        if (!(currentAd instanceof MediationAdWrapper)) {
                            Logger2.logVerbose(StringHelper.getString(""),
                                    UrlBuilder.buildUrlWithSuffix(adId, ad.getSlotId())
                                            + StringHelper.getString("") + ad.getEcpm()
                                            + StringHelper.getString("") + ad.getLoadSort() + StringHelper.getString("")
                                            + ad.getShowSort());
                            reported = true;
                            PreloadManager.getInstance().refreshAd(contextRef.get(), adId, adSlot.getAdType());
                        }
                    }
                }
            }
        });
    }

    /**
     * A failure while building the ranked list passes null to hasReadyAd, which also receives the
     * three adDataStore lists, isLoading and the slot's ad type.
     */
    public boolean checkShowable() {
        List<AdInfo2> ecpmArray = null;
        try {
            ecpmArray = buildAdInfoList();
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
        return AdStateSource.hasReadyAd(adDataStore.getPriorityAds(),
                adDataStore.getSecondaryAds(), adDataStore.getCachedAds(), adSlot, isLoading, adId,
                adSlot.getAdType(), ecpmArray);
    }

    /**
     * Dereferences currentAd on its first line, so it must run only after bindAndShow has bound an
     * ad.
     */
    public void initSession(AdLoadController adLoadController) {
        int biddingType = currentAd.getBiddingType();
        boolean isPreLoad = true;

        // isPreLoad stays true unless the bound ad's bidding type is 10, 8 or 7.
        if (biddingType == 10 || currentAd.getBiddingType() == 8 || currentAd.getBiddingType() == 7) {
            boolean notPreloadable = !currentAd.isCacheEnabled() || !currentAd.isBidding()
                    || !PreloadManager.getInstance().isLoadable(adId, adSlot.getAdType());
            // For those bidding types, isPreLoad takes notPreloadable when the slot's ad type is
            // neither 10 nor 8, or the ranker is missing or in mode 0. Example: bidding type 7 on
            // slot type 5, with caching enabled, bidding and preload loadable, gives
            // notPreloadable false, so isPreLoad becomes false.
            if (adSlot == null || adSlot.getAdType() != 10 && adSlot.getAdType() != 8
                    || adRanker == null || adRanker.getAdMode() == 0) {
                isPreLoad = notPreloadable;
            }
            // Network type 4 forces isPreLoad to false for these bidding types whatever was
            // computed above.
            if (currentAd.getAdNetworkType() == 4) {
                isPreLoad = false;
            }
        }

        // Schedules a cache load for the bound ad's slot when caching is enabled and loadable. It
        // passes the controller's extras and config, or null for each when no controller is given.
        if (currentAd.isCacheEnabled()
                && AdCacheManager.getInstance().isLoadable(adId, currentAd.getSlotId(), adSlot.getAdType())) {
            AdCacheManager.getInstance().scheduleLoad(currentAd.getSlotId(), adSlot,
                    adLoadController != null ? adLoadController.getExtras() : null, isPreLoad,
                    adLoadController != null ? adLoadController.getAdConfig() : null, null, contextRef.get());
        }
    }

}
