/*
 * Coordinates one ad slot's mediated load and turns its outcome into report data. `init` binds the
 * slot to a load controller (`adDataStore`) and a config source (`adRanker`). Most other methods
 * read these shared fields, and several use `adDataStore` without a null check, so `init` must run
 * first. `buildAdInfoList` gathers and orders the configs to load, and `createHandlerChain` builds
 * the handler chain that runs over the controller. After bidding, `handleBidResults` attaches win
 * and loss extras to the loaded ads. The remaining accessors expose show info and extra maps for
 * the current or ready ads.
 */
package com.bytedance.msdk.auction;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.core.load.AdLoadInfo;
import com.bytedance.msdk.api.AdInfo;
import com.bytedance.msdk.api.common.model.AdCategory;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.common.AdStateSource;
import com.bytedance.msdk.helper.CollectionUtils;
import com.bytedance.msdk.stats.DataCacheGenerator;
import com.bytedance.msdk.utils.OrientationHelper;
import com.bytedance.msdk.utils.ParamMap;
import com.bytedance.msdk.network.ThreadRunner;

import java.lang.ref.SoftReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Abstract base for slot managers; the listener callbacks below are left empty so subclasses can
 * override only the ones they need.
 */
public abstract class MediationAdManager implements com.bytedance.msdk.adflow.listener.base.AdLoadListener {

    /**
     * Held softly, so the context can be collected under memory pressure and a later `get()` may
     * return null.
     */
    public SoftReference<Context> contextRef;
    public AdCategory config;
    public com.bytedance.sdk.openadsdk.wrapper.bridge.listener.AdEventListener callback;
    public String adId;
    public boolean hasLoaded = false;
    public int retryCount = 0;

    /**
     * Ad currently chosen for display; `getShowInfo`, `getCurrentAdStatus`, `getMediaExtraInfo`
     * and `destroy` treat null as "no ad yet".
     */
    public com.bytedance.msdk.sdkinfo.AdEventCallback currentAd;
    public com.bytedance.msdk.api.slot.AdSlot2 adSlot;
    /**
     * Set by `init` from the controller's request; `buildAdInfoList` and `getFallbackAds` read
     * grouped and flat configs from it.
     */
    public com.bytedance.msdk.core.adinfo.AdSlotConfig adRanker;
    public com.bytedance.msdk.adflow.AdLoadController adDataStore;

    /**
     * Volatile so a write on one thread is seen by reads on other threads without extra locking.
     */
    public volatile boolean isLoading = false;
    public com.bytedance.msdk.base.session.AdSession adSession;

    /**
     * Orders ascending by priority, falling back to sub-priority on a tie, so the smaller value
     * loads first.
     */
    public final Comparator<com.bytedance.msdk.core.adinfo.AdInfo2> priorityComparator = new Comparator<com.bytedance.msdk.core.adinfo.AdInfo2>() {

        @Override
        public int compare(com.bytedance.msdk.core.adinfo.AdInfo2 adInfo1, com.bytedance.msdk.core.adinfo.AdInfo2 adInfo2) {
            int sortedInt1;
            int sortedInt2;
            if (adInfo1.getPriority() == adInfo2.getPriority()) {
                int sortedInt_1 = adInfo1.getSubPriority();
                int sortedInt_2 = adInfo2.getSubPriority();
                sortedInt1 = sortedInt_1;
                sortedInt2 = sortedInt_2;
            } else {
                sortedInt1 = adInfo1.getPriority();
                sortedInt2 = adInfo2.getPriority();
            }
            // Example: priorities 1 and 1 with sub-priorities 5 and 2 give 5 - 2 = 3, so the
            // second config sorts ahead.
            return sortedInt1 - sortedInt2;
        }
    };
    /**
     * Orders by eCPM descending (higher bid first); equal eCPM returns 0, so a stable sort keeps
     * their input order.
     */
    public final Comparator<com.bytedance.msdk.core.adinfo.AdInfo2> scoreComparator = new Comparator<com.bytedance.msdk.core.adinfo.AdInfo2>() {
        @Override
        public int compare(com.bytedance.msdk.core.adinfo.AdInfo2 adInfo1, com.bytedance.msdk.core.adinfo.AdInfo2 adInfo2) {
            if (adInfo1.getEcpm() > adInfo2.getEcpm()) {
                return -1;
            }
            if (adInfo1.getEcpm() < adInfo2.getEcpm()) {
                return 1;
            }
            return 0;
        }
    };

    /**
     * Only the context is captured here; the slot state is filled in later by `init`.
     */
    public MediationAdManager(Context context) {
        contextRef = new SoftReference<Context>(context);
    }


    /**
     * 根据当前价格，寻找价格仅次于它的广告
     */
    private com.bytedance.msdk.sdkinfo.AdEventCallback findNextLowerBid(com.bytedance.msdk.sdkinfo.AdEventCallback currentAd) {
        // Pools the priority, secondary and primary lists from the controller into one candidate
        // list. A null or empty list contributes nothing, and with no controller the method
        // returns null.
        LinkedList<com.bytedance.msdk.sdkinfo.AdEventCallback> ads = new LinkedList<>();
        if (adDataStore != null) {
            if (adDataStore.getPriorityAds() != null && adDataStore.getPriorityAds().size() != 0) {
                ads.addAll(adDataStore.getPriorityAds());
            }
            if (adDataStore.getSecondaryAds() != null && adDataStore.getSecondaryAds().size() != 0) {
                ads.addAll(adDataStore.getSecondaryAds());
            }
            if (adDataStore.getPrimaryAds() != null && adDataStore.getPrimaryAds().size() != 0) {
                ads.addAll(adDataStore.getPrimaryAds());
            }
        }

        if (ads.size() == 0 || currentAd == null) {
            return null;
        }
        com.bytedance.msdk.sdkinfo.AdEventCallback targetAd = null;
        // Starting at `Double.MIN_NORMAL` means only ads with a positive cpm can be picked; if
        // none qualify the result is null.
        double currentBestPrice = Double.MIN_NORMAL;

        for (com.bytedance.msdk.sdkinfo.AdEventCallback ad : ads) {
            // Keeps the highest cpm that is strictly below the current ad's. Example: current 100
            // with candidates 120, 90 and 60 yields the 90 ad; an equal cpm of 100 is skipped.
            if (ad.getCpm() < currentAd.getCpm() && ad.getCpm() > currentBestPrice) {
                currentBestPrice = ad.getCpm();
                targetAd = ad;
            }
        }
        return targetAd;
    }

    /**
     * Returns the ad with the highest cpm. A one-element list returns its only ad whatever its
     * cpm; with more ads, only a positive cpm can win and the first of equal highs is kept.
     */
    private com.bytedance.msdk.sdkinfo.AdEventCallback findHighestBid(List<com.bytedance.msdk.sdkinfo.AdEventCallback> ads) {
        if (ads == null || ads.size() == 0) {
            return null;
        }

        if (ads.size() == 1) {
            return ads.get(0);
        }

        double currentBestPrice = Double.MIN_NORMAL;
        com.bytedance.msdk.sdkinfo.AdEventCallback targetAd = null;

        for (com.bytedance.msdk.sdkinfo.AdEventCallback ad : ads) {
            if (ad.getCpm() > currentBestPrice) {
                currentBestPrice = ad.getCpm();
                targetAd = ad;
            }
        }

        return targetAd;

    }


    /**
     * Builds a fresh parameter map holding the given value under a single key, used as the
     * fallback extra map when there is no current ad.
     */
    public static Map<String, Object> wrapStringParam(String key) {
        Map<String, Object> extraInfo = new ParamMap();
        extraInfo.put(StringHelper.getString(""), key);
        return extraInfo;
    }

    /**
     * Mutates and returns `from` itself. Share-first-slot configs are pulled out and kept in
     * priority order. Configs of the three checked types are replaced by copies whose eCPM may
     * come from a loaded ad. Everything else stays in place, and the whole list is then ordered by
     * eCPM before the share-first group is prepended.
     */
    private List<com.bytedance.msdk.core.adinfo.AdInfo2> sortAndFilterAds(List<com.bytedance.msdk.core.adinfo.AdInfo2> from) {
        List<com.bytedance.msdk.core.adinfo.AdInfo2> res = new ArrayList<>();
        List<com.bytedance.msdk.core.adinfo.AdInfo2> shareFirstSlot = new ArrayList<>();

        Iterator<com.bytedance.msdk.core.adinfo.AdInfo2> iterator = from.iterator();
        while (iterator.hasNext()) {
            com.bytedance.msdk.core.adinfo.AdInfo2 adInfo = iterator.next();
            if (adInfo.isShareFirstSlot()) {
                iterator.remove();
                shareFirstSlot.add(adInfo);
            } else if (adInfo.isAdTypeOne() || adInfo.isAdTypeTwo() || adInfo.isAdTypeThree()) {
                iterator.remove();
                // A copy is built instead of editing `adInfo`, so the eCPM overwrite below does
                // not touch the config object held by the ranker.
                com.bytedance.msdk.core.adinfo.AdInfo2 item = new com.bytedance.msdk.core.adinfo.AdInfo2();
                item.setSlotId(adInfo.getSlotId());
                item.setSlotType(adInfo.getSlotType());

                item.setAdnName(adInfo.getAdnName());
                item.setAppId(adInfo.getAppId());
                item.setAppKey(adInfo.getAppKey());
                item.setPriority(adInfo.getPriority());
                item.setSubPriority(adInfo.getSubPriority());
                item.setLoadType(adInfo.getLoadType());
                item.setEcpm(adInfo.getEcpm() + "");
                item.setBiddingType(adInfo.getBiddingType());

                item.setAdStyle(adInfo.getAdStyle());
                item.setExtras(adInfo.getExtras());
                item.setCustomConfig(adInfo.getCustomConfig());

                // When a loaded ad matches the config, its real cpm replaces the configured eCPM,
                // so the score sort ranks by the loaded price. Example: config eCPM 50 with a
                // loaded cpm of 80 sorts as 80.
                com.bytedance.msdk.sdkinfo.AdEventCallback foundAd = findMatchingAd(item);
                if (foundAd != null) {
                    item.setEcpm(foundAd.getCpm() + "");
                }
                res.add(item);
            }
        }
        // Copies are appended only after iteration, because adding through the list while the
        // iterator is live would break it.
        from.addAll(res);
        Collections.sort(from, scoreComparator);

        Collections.sort(shareFirstSlot, priorityComparator);
        // Inserting at index 0 puts every share-first-slot config ahead of all score-sorted
        // configs, whatever their eCPM.
        from.addAll(0, shareFirstSlot);
        return from;
    }

    /**
     * Sets the win extra on one bid ad. Nothing is written without an ad or slot. For the first
     * matched adn name, only the truncated cpm is stored and the method returns before any other
     * check.
     */
    @DungeonFlag
    private void reportBidResult(com.bytedance.msdk.sdkinfo.AdEventCallback ad) {
        if (ad == null || adSlot == null) {
            return;
        }

        if (TextUtils.equals(ad.getAdnName(), StringHelper.getString(""))) {
            HashMap<String, Object> ext = new HashMap<>();
            ext.put(StringHelper.getString(""), (long) ad.getCpm());
            ad.setWinExtra(ext);
            //不再上报
            return;
        }

        // Bidding win data is written only when the slot enables bidding reports and the ad took
        // part in some form of bidding.
        if (!adSlot.isBiddingReportEnabled()) {
            return;
        }

        if (!(ad.isBidding() || ad.isServerBidding() || ad.isMultiBidding())) {
            //非竞价不再上报
            return;
        }

        HashMap<String, Object> extParams = null;

        if (TextUtils.equals(ad.getAdnName(), StringHelper.getString(""))) {
            extParams = new HashMap<>();
            // Defaults to 0 when no lower bid exists, so the reported floor is 0 rather than the
            // ad's own price.
            int minNextPriCpm = 0;

            if (com.bytedance.msdk.core.AdManager.getInstance().isWinPriceReportEnabled()) {
                com.bytedance.msdk.sdkinfo.AdEventCallback nextAd = findNextLowerBid(ad);
                if (nextAd != null) {
                    minNextPriCpm = (int) nextAd.getCpm();
                }
                extParams.put(UiStringHelper.putIntHashMapEntry(7, extParams, UiStringHelper.putIntHashMapEntry(10, extParams, UiStringHelper.putIntHashMapEntry(minNextPriCpm, extParams, StringHelper.getString(""), ""), ""), ""), System.currentTimeMillis() / 1000);
                extParams.put(StringHelper.getString(""), 3);
            } else {
                // Stays 0 unless price disturbance is enabled, in which case the reported price is
                // the ad's cpm lowered by a random amount but never below the next lower bid.
                int adjustEcpm = 0;
                if (com.bytedance.msdk.core.AdManager.getInstance().isPriceDisturbEnabled()) {
                    com.bytedance.msdk.sdkinfo.AdEventCallback nextAd = findNextLowerBid(ad);
                    if (nextAd != null) {
                        minNextPriCpm = (int) nextAd.getCpm();
                    }
                    Random r = new SecureRandom();
                    // `nextInt(21)` yields 0..20, so the reduction ranges from 10 to 30 inclusive.
                    int disturbanceRange = 10 + r.nextInt(21);

                    com.bytedance.msdk.util.Logger2.logInfo(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append((int) ad.getCpm()).append(StringHelper.getString("")).append(minNextPriCpm).append(StringHelper.getString("")).append(disturbanceRange).toString());
                    // Example: cpm 100, next lower bid 85, disturbance 20 gives max(80, 85) = 85;
                    // with disturbance 10 it gives max(90, 85) = 90.
                    adjustEcpm = Math.max((int) ad.getCpm() - disturbanceRange, minNextPriCpm);
                }
                extParams.put(UiStringHelper.putIntHashMapEntry(7, extParams, UiStringHelper.putIntHashMapEntry(10, extParams, UiStringHelper.putIntHashMapEntry(adjustEcpm, extParams, StringHelper.getString(""), ""), ""), ""), System.currentTimeMillis() / 1000);
                extParams.put(StringHelper.getString(""), 4);
            }
        } else if (TextUtils.equals(ad.getAdnName(), StringHelper.getString(""))) {
            // For this adn, loss price reporting puts the ad's own cpm and the next lower cpm (0
            // if none) into the extras.
            extParams = new HashMap<>();
            if (com.bytedance.msdk.core.AdManager.getInstance().isLossPriceReportEnabled()) {
                com.bytedance.msdk.sdkinfo.AdEventCallback nextAd = findNextLowerBid(ad);
                extParams.put(StringHelper.getString(""), ad.getCpm());
                extParams.put(StringHelper.getString(""), nextAd != null ? nextAd.getCpm() : 0);
            } else {
                extParams.put(UiStringHelper.putIntHashMapEntry(0, extParams, StringHelper.getString(""), ""), 0);
            }

        }
        // Reached with `extParams` still null when the adn name matches none of the branches, so
        // the win extra is set to null.
        ad.setWinExtra(extParams);
    }

    /**
     * 根据广告配置找到已加载的广告对象，按id和placementId匹配
     */
    private com.bytedance.msdk.sdkinfo.AdEventCallback findMatchingAd(com.bytedance.msdk.core.adinfo.AdInfo2 adInfo) {
        // Finds the loaded ad for a config by slot id, taken here into `eCpm`. It searches
        // primary, then secondary, then priority ads and returns the first hit. An empty slot id
        // returns null, and `adDataStore` must already be set by `init`.
        if (adInfo == null) {
            return null;
        }

        String eCpm = adInfo.getSlotId();
        String placementId = null;
        if (adInfo.getCustomConfig() != null) {
            placementId = adInfo.getCustomConfig().getPlacementId();
        }


        if (TextUtils.isEmpty(eCpm)) {
            return null;
        }
        for (com.bytedance.msdk.sdkinfo.AdEventCallback ad : adDataStore.getPrimaryAds()) {
            if (ad != null) {
                if (eCpm.equals(ad.getSlotId())) {
                    return ad;
                }
            }
        }

        for (com.bytedance.msdk.sdkinfo.AdEventCallback ad : adDataStore.getSecondaryAds()) {
            if (ad != null) {
                if (eCpm.equals(ad.getSlotId())) {
                    return ad;
                }
            }
        }

        for (com.bytedance.msdk.sdkinfo.AdEventCallback ad : adDataStore.getPriorityAds()) {
            if (ad != null) {
                // For multi-bidding priority ads where both placement ids are present, the slot id
                // and the placement id must both match. Otherwise the slot id alone decides.
                if (ad.isMultiBidding() && !TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(ad.getPlacementId())) {

                    if (eCpm.equals(ad.getSlotId()) && placementId.equals(ad.getPlacementId())) {
                        return ad;
                    }
                } else {

                    if (eCpm.equals(ad.getSlotId())) {
                        return ad;
                    }
                }
            }
        }

        return null;
    }


    /**
     * 检查adn是否可用，返回错误码，0表示通过。
     */
    public static int checkSdkParams(String adnName) {
        // Returns 840041 when `tryCachedPair` fails, 840042 when `isExpired` returns false, and 0
        // only when both checks pass; the first failing check wins.
        if (!com.bytedance.msdk.core.cache.AdCacheManager.getInstance().tryCachedPair(adnName)) {
            com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
            return 840041;
        }
        if (!com.bytedance.msdk.core.cache.AdCacheManager.getInstance().isExpired(adnName)) {
            com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
            return 840042;
        }
        return 0;
    }


    /**
     * Returns show info for the top of the controller's sorted ready list.
     */
    public AdInfo getBestShowInfo() {

        // Returns null only when the slot exists and both the slot-level and global show-info
        // switches are off; with no slot the check is skipped.
        if (adSlot != null && !adSlot.isShowInfoEnabled() && !com.bytedance.msdk.core.AdManager.getInstance().isShowInfoEnabled()) {
            return null;
        }

        List<com.bytedance.msdk.sdkinfo.AdEventCallback> adArrayList = adDataStore.collectSortedAds();
        if (adArrayList != null && adArrayList.size() != 0) {
            com.bytedance.msdk.sdkinfo.AdEventCallback ad = adArrayList.get(0);
            return AdStateSource.resolve(adSlot, ad, false);
        }
        return null;

    }

    /**
     * Releases the current ad and the controller; `adDataStore` must have been created by `init`,
     * and clearing the session drops this manager's reference to it.
     */
    public void destroy() {
        if (currentAd != null) {
            currentAd.destroy();
        }
        adDataStore.destroy();
        adSession = null;
    }

    @Override
    public void onLoadFinish() {

    }


    public void setConfig(AdCategory adCategory) {
        this.config = adCategory;
    }

    /**
     * The slot kept here is the controller's value, not the argument. The request tag is copied
     * into the controller extras before the config ranker is taken from the same controller.
     */
    public void init(com.bytedance.msdk.api.slot.AdSlot2 adSlot) {
        this.adDataStore = com.bytedance.msdk.adflow.AdLoadController.create(contextRef, adSlot, this);
        this.adSlot = adDataStore.getAdSlotValue();
        this.adId = this.adSlot.getAdUnitId();
        adDataStore.getExtras().put(StringHelper.getString(""), adSlot.getRequestTag());
        this.adRanker = adDataStore.getAdRequest();
    }

    /**
     * Sends event type 2 for the given ad, only while global event reporting is on; a fresh cache
     * object is generated per call.
     */
    public void reportAdEvent(com.bytedance.msdk.sdkinfo.AdEventCallback ad) {
        if (!com.bytedance.msdk.core.AdManager.getInstance().isEventReportEnabled()) {
            return;
        }
        AdEventReporter.report(ad, adSlot, DataCacheGenerator.generate(), 2);
    }

    /**
     * Sets the loss extra for a bid ad that lost. It is skipped for a missing ad or slot, or for a
     * reason that is not positive. For the first matched adn name it stores the winner's cpm (0
     * without a winner) and returns before the slot's bidding-report switch is checked.
     */
    @DungeonFlag
    public void reportBidLoss(com.bytedance.msdk.sdkinfo.AdEventCallback winner, com.bytedance.msdk.sdkinfo.AdEventCallback adapterAdEventCallback, int winReason) {
        if (adapterAdEventCallback == null || adSlot == null || winReason <= 0) {
            // 无需上报
            return;
        }

        if (TextUtils.equals(adapterAdEventCallback.getAdnName(), StringHelper.getString(""))) {
            HashMap<String, Object> lossExt = new HashMap<>();
            long winCpm = winner != null ? (long) winner.getCpm() : 0;
            //竞胜cpm
            lossExt.put(StringHelper.getString(""), winCpm);
            lossExt.put(UiStringHelper.putHashMapEntry("", lossExt, StringHelper.getString(""), ""), 1);

            //设置竞败信息后直接返回
            adapterAdEventCallback.setLossExtra(lossExt);
            return;
        }

        if (!adSlot.isBiddingReportEnabled()) {
            return;
        }

        HashMap<String, Object> extParams = new HashMap<>();

        // Both the converted bidding loss reason and the raw reason code are stored, so the same
        // loss is carried in two forms.
        extParams.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.bridge.mediation.BiddingLossConverter.toBiddingLossReason(winReason));
        extParams.put(StringHelper.getString(""), winReason);

        if (TextUtils.equals(adapterAdEventCallback.getAdnName(), StringHelper.getString(""))) {
            if (com.bytedance.msdk.core.AdManager.getInstance().isWinPriceReportEnabled()) {
                extParams.put(UiStringHelper.putIntHashMapEntry(7, extParams, UiStringHelper.putIntHashMapEntry(10, extParams, UiStringHelper.putIntHashMapEntry(winner != null ? (int) winner.getCpm() : 0, extParams, StringHelper.getString(""), ""), ""), ""), System.currentTimeMillis() / 1000);
                extParams.put(StringHelper.getString(""), 3);
            } else {
                // Without win-price reporting, the winner's cpm is included only when price
                // disturbance is on and a winner exists; otherwise 0 is passed.
                extParams.put(UiStringHelper.putIntHashMapEntry(7, extParams, UiStringHelper.putIntHashMapEntry(10, extParams, UiStringHelper.putIntHashMapEntry(com.bytedance.msdk.core.AdManager.getInstance().isPriceDisturbEnabled() && winner != null ? (int) winner.getCpm() : 0, extParams, StringHelper.getString(""), ""), ""), ""), System.currentTimeMillis() / 1000);
                extParams.put(StringHelper.getString(""), 4);
            }

            extParams.put(UiStringHelper.putIntHashMapEntry(1, extParams, UiStringHelper.putIntHashMapEntry(203, extParams, StringHelper.getString(""), ""), ""), 2);

        } else if (TextUtils.equals(adapterAdEventCallback.getAdnName(), StringHelper.getString(""))) {
            // For this adn, the winner's cpm (0.0 without a winner) is stored only when loss price
            // reporting is enabled; otherwise a 0 entry is put.
            if (com.bytedance.msdk.core.AdManager.getInstance().isLossPriceReportEnabled()) {
                extParams.put(UiStringHelper.putIntHashMapEntry(2, extParams, StringHelper.getString(""), ""), winner != null ? winner.getCpm() : 0.0);
            } else {
                extParams.put(UiStringHelper.putIntHashMapEntry(0, extParams, StringHelper.getString(""), ""), 0);
            }
            extParams.put(UiStringHelper.putIntHashMapEntry(2, extParams, StringHelper.getString(""), ""), StringHelper.getString(""));
        }
        adapterAdEventCallback.setLossExtra(extParams);
    }

    @Override
    public void onMessage(@Nullable String s) {

    }

    public void setAdEventListener(com.bytedance.sdk.openadsdk.wrapper.bridge.listener.AdEventListener callback) {
        this.callback = callback;
    }

    /**
     * Entry point after bidding. Bid info is saved first, then every bid ad gets its win extra.
     * Each priority ad that is not in `bidAds` by reference then gets a loss extra with reason 1
     * and the highest bid as winner. A null or empty list does nothing.
     */
    @DungeonFlag
    public void handleBidResults(List<com.bytedance.msdk.sdkinfo.AdEventCallback> bidAds) {

        if (bidAds == null || bidAds.size() == 0) {
            return;
        }
        com.bytedance.msdk.core.bidding2.BidInfoCache.saveBidInfo(adSlot, adRanker, bidAds, adDataStore.getPriorityAds());
        // The report loop runs over a copy, so `reportBidResult` works on a snapshot of `bidAds`.
        List<com.bytedance.msdk.sdkinfo.AdEventCallback> tempBidAds = new ArrayList<>();
        tempBidAds.addAll(bidAds);

        //上报竞价结果
        for (com.bytedance.msdk.sdkinfo.AdEventCallback ad : tempBidAds) {
            reportBidResult(ad);

        }
        if (adDataStore.getPriorityAds().size() == 0) {
            return;
        }

        //对不在竞价结果中的广告上报竞败
        List<com.bytedance.msdk.sdkinfo.AdEventCallback> tempWaterfallAds = new ArrayList<>();
        tempWaterfallAds.addAll(adDataStore.getPriorityAds());
        com.bytedance.msdk.sdkinfo.AdEventCallback highest = findHighestBid(bidAds);
        for (com.bytedance.msdk.sdkinfo.AdEventCallback adInfo : tempWaterfallAds) {
            // Despite its name, this flag stays true only when the ad is absent from `bidAds`;
            // identity (`==`) is used, not `equals`.
            boolean isAdInBidAds = true;
            for (com.bytedance.msdk.sdkinfo.AdEventCallback item : bidAds) {
                if (item != null && adInfo != null && item == adInfo) {
                    isAdInBidAds = false;
                    break;
                }
            }
            if (isAdInBidAds) {
                reportBidLoss(highest, adInfo, 1);
            }

        }
    }

    @Override
    public void onAdLoaded(@Nullable List<com.bytedance.msdk.sdkinfo.AdEventCallback> list, @Nullable AdError2 adError) {

    }


    public AdInfo getShowInfo() {
        // Returns null while orientation handling is enabled, even when a current ad exists.
        if (currentAd == null || OrientationHelper.isEnabled()) {
            return null;
        } else {
            return AdStateSource.resolve(adSlot, currentAd, true);
        }
    }

    @Override
    public void onLoadStart() {

    }

    /**
     * Maps slot id to ad, skipping null ads; when two ads share a slot id, the later one in the
     * list replaces the earlier.
     */
    public HashMap<String, com.bytedance.msdk.sdkinfo.AdEventCallback> toAdMap(List<com.bytedance.msdk.sdkinfo.AdEventCallback> ads) {
        HashMap<String, com.bytedance.msdk.sdkinfo.AdEventCallback> res = new HashMap<>();
        if (ads != null && ads.size() > 0) {
            for (com.bytedance.msdk.sdkinfo.AdEventCallback ad : ads) {
                if (ad != null) {
                    res.put(ad.getSlotId(), ad);
                }
            }
        }
        return res;
    }


    /**
     * 按优先级汇总本次需要加载的广告配置
     */
    public List<com.bytedance.msdk.core.adinfo.AdInfo2> buildAdInfoList() {
        // Returns an empty list if the controller or ranker is missing or the controller is
        // stopped. Otherwise it appends the grouped configs in `LevelUtils` key order. Loaded
        // bidding ads' configs are added when no -100 group exists, and slot-type-100 fallback
        // configs when no group is below -100. Nulls are then dropped and the list is ordered.
        List<com.bytedance.msdk.core.adinfo.AdInfo2> adInfos = new ArrayList<>();
        if (adDataStore == null || adRanker == null || adDataStore.isStopped()) {
            return adInfos;
        }
        Map<Integer, List<com.bytedance.msdk.core.adinfo.AdInfo2>> map = adRanker.getItemsByGroup();
        List<Integer> sortedKeys = new ArrayList<>();
        for (Integer value : map.keySet()) {
            if (value != null) {
                sortedKeys.add(value);
            }
        }

        com.bytedance.msdk.core.util.LevelUtils.sort(sortedKeys);

        // [0]：存在优先级为-100的配置；[1]：存在优先级低于-100的配置
        int[] hasMinus100 = new int[2];
        if (sortedKeys.size() > 0) {
            for (Integer integer : sortedKeys) {
                if (integer != null) {
                    int value = integer;
                    if (value == -100) {
                        hasMinus100[0] = 1;
                    }
                    if (value < -100) {
                        hasMinus100[1] = 1;
                    }
                    if (map.get(value) != null) {
                        adInfos.addAll(map.get(value));
                    }
                }
            }
        }

        if (hasMinus100[0] != 1) {
            // In mixed bidding, the configs of already loaded bidding or server-bidding priority
            // ads are appended, so they take part in the sort below.
            if (adRanker.isMixedBidding() && !CollectionUtils.isNullOrEmpty(adDataStore.getPriorityAds())) {
                for (com.bytedance.msdk.sdkinfo.AdEventCallback adEventCallback : adDataStore.getPriorityAds()) {
                    if (adRanker != null && (adEventCallback.isBidding() || adEventCallback.isServerBidding())) {
                        com.bytedance.msdk.core.adinfo.AdInfo2 ad = adRanker.getSlotConfig(adEventCallback.getSlotId());
                        if (ad != null) {
                            adInfos.add(ad);
                        }
                    }
                }
            }
        }
        //走默认兜底广告
        if (hasMinus100[1] != 1) {
            List<com.bytedance.msdk.core.adinfo.AdInfo2> defaultAds = getFallbackAds();
            if (!CollectionUtils.isEmpty(defaultAds)) {
                adInfos.addAll(defaultAds);
            }
        }
        // Null entries can come from the grouped lists, so they are removed before the comparators
        // dereference each config.
        Iterator iterator = adInfos.iterator();
        while (iterator.hasNext()) {
            com.bytedance.msdk.core.adinfo.AdInfo2 adInfo = (com.bytedance.msdk.core.adinfo.AdInfo2) iterator.next();
            if (adInfo == null) {
                iterator.remove();
            }
        }
        // Either sort-by-eCPM or mixed bidding sends the list through `sortAndFilterAds`, which
        // moves share-first configs to the front. Otherwise a plain priority sort is used.
        if (adRanker.isSortByEcpm() || adRanker.isMixedBidding()) {
            adInfos = sortAndFilterAds(adInfos);
        } else {
            //对结果进行排序
            Collections.sort(adInfos, priorityComparator);

        }
        return adInfos;
    }


    @Override
    public void onAdLoadFailed(@NonNull AdError2 adError) {

    }

    /**
     * Computes the ad's expire time from the slot's expire config (null when there is no slot) and
     * sets status 3 together with that time.
     */
    public void updateExpireTime(com.bytedance.msdk.sdkinfo.AdEventCallback adEventCallback) {
        int expTime = adEventCallback.getExpireTime(adSlot != null ? adSlot.getExpireConfig() : null);
        adEventCallback.setStatus(3);
        adEventCallback.setExpireTime(expTime);
    }

    public com.bytedance.msdk.api.slot.AdSlot2 getAdSlot() {
        return adSlot;
    }

    /**
     * Returns null when the ranker or its item list is missing or empty. Otherwise it returns a
     * possibly empty list of the non-null items whose slot type is 100.
     */
    public List<com.bytedance.msdk.core.adinfo.AdInfo2> getFallbackAds() {
        if (adRanker != null && adRanker.getItemList() != null && adRanker.getItemList().size() != 0) {
            List<com.bytedance.msdk.core.adinfo.AdInfo2> defaultAds = new ArrayList<com.bytedance.msdk.core.adinfo.AdInfo2>();
            for (com.bytedance.msdk.core.adinfo.AdInfo2 defaultAd : adRanker.getItemList()) {
                if (defaultAd == null) {
                    continue;
                }
                if (defaultAd.getSlotType() == 100) {
                    defaultAds.add(defaultAd);
                }
            }
            return defaultAds;
        }
        return null;
    }

    /**
     * Unlike `getBestShowInfo`, only the global show-info switch is checked here. It covers every
     * non-null priority ad, loaded or not as the controller holds them.
     */
    public List<AdInfo> getWaterfallShowInfos() {
        if (!com.bytedance.msdk.core.AdManager.getInstance().isShowInfoEnabled()) {
            return null;
        }


        List<AdInfo> mediaInfoList = new ArrayList<>();
        List<com.bytedance.msdk.sdkinfo.AdEventCallback> adArrayList = adDataStore.getPriorityAds();
        for (com.bytedance.msdk.sdkinfo.AdEventCallback ad : adArrayList) {
            if (ad != null) {
                mediaInfoList.add(AdStateSource.resolve(adSlot, ad, false));
            }
        }
        return mediaInfoList;

    }

    /**
     * Same switch as above, but it walks the controller's sorted ready list, so the order follows
     * `collectSortedAds`.
     */
    public List<AdInfo> getReadyShowInfos() {
        if (!com.bytedance.msdk.core.AdManager.getInstance().isShowInfoEnabled()) {
            return null;
        }

        List<AdInfo> mediaInfoList = new ArrayList<>();
        List<com.bytedance.msdk.sdkinfo.AdEventCallback> adArrayList = adDataStore.collectSortedAds();
        for (com.bytedance.msdk.sdkinfo.AdEventCallback ad : adArrayList) {
            if (ad != null) {
                mediaInfoList.add(AdStateSource.resolve(adSlot, ad, false));
            }
        }
        return mediaInfoList;

    }

    /**
     * 广告类型
     */
    public int getAdType() {
        return adSlot != null ? adSlot.getAdType() : 0;
    }

    public List<AdLoadInfo> getAdLoadInfoList() {
        return this.adDataStore.getAdLoadInfoList();
    }


    /**
     * Reports event type 3 before building the chain. The handlers are added in a fixed order, and
     * the chain runs over the controller set below, so `init` must have run first.
     */
    public com.bytedance.msdk.adflow.chain.handler.HandlerChain createHandlerChain() {
        com.bytedance.msdk.util.Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));

        if (com.bytedance.msdk.core.AdManager.getInstance().isEventReportEnabled()) {
            AdEventReporter.report(null, adDataStore.getAdSlotValue(), DataCacheGenerator.generate(), 3);
        }

        List<com.bytedance.msdk.chain.handler.Handler2> handlers = new ArrayList<>();
        handlers.add(new com.bytedance.msdk.chain.handler.WaterfallHandler());
        handlers.add(new com.bytedance.msdk.chain.handler.DelayedDispatchHandler());
        handlers.add(new com.bytedance.msdk.chain.handler.PrecheckHandler());
        handlers.add(new com.bytedance.msdk.adflow.chain.handler.PreloadHandler());
        handlers.add(new com.bytedance.msdk.chain.handler.ConfigLookupHandler());
        handlers.add(new com.bytedance.msdk.chain.handler.FallbackHandler());
        handlers.add(new com.bytedance.msdk.chain.handler.BiddingHandler());
        handlers.add(new com.bytedance.msdk.chain.handler.AdLoadManager());
        handlers.add(new com.bytedance.msdk.adflow.chain.handler.CompletionHandler());

        com.bytedance.msdk.adflow.chain.handler.HandlerChain handlerManager = new com.bytedance.msdk.adflow.chain.handler.HandlerChain(handlers);
        handlerManager.setController(adDataStore);
        return handlerManager;
    }

    /**
     * Loading is allowed only when the SDK reports ready and at least one of the two network
     * checks passes; both checks are logged with the slot id.
     */
    public boolean canLoad() {

        boolean netstate1 = ThreadRunner.isNetworkAvailable(com.bytedance.msdk.core.AdManager.getContext());
        boolean netstate2 = ThreadRunner.isNetworkConnected(com.bytedance.msdk.core.AdManager.getContext());
        com.bytedance.msdk.util.Logger2.logInfo(StringHelper.getString(""), com.bytedance.msdk.util.UrlBuilder.buildUrl(adId) + StringHelper.getString("") + com.bytedance.msdk.core.AdManager.getInstance().isSdkReady() + StringHelper.getString("") + netstate1 + StringHelper.getString("") + netstate2);
        return com.bytedance.msdk.core.AdManager.getInstance().isSdkReady() && (netstate1 || netstate2);
    }

    public int getCurrentAdStatus() {
        return currentAd != null ? currentAd.getStatus() : -1;
    }

    /**
     * Starts from the current ad's extra map, or a map holding only the slot id when there is
     * none. The ad's extras are merged in, overwriting equal keys. A non-empty orientation is
     * added only while orientation handling is enabled.
     */
    public Map<String, Object> getMediaExtraInfo() {

        Map<String, Object> adEventToClient = currentAd != null ? currentAd.getExtraMap() : null;
        if (adEventToClient == null) {
            //没有当前广告信息时只放入广告位id
            adEventToClient = wrapStringParam(adId);
        }
        if (currentAd != null && currentAd.getExtras() != null) {
            adEventToClient.putAll(currentAd.getExtras());
        }

        if (OrientationHelper.isEnabled()) {
            String orientation = OrientationHelper.getOrientation(AdStateSource.resolve(adSlot, currentAd, true));
            if (!TextUtils.isEmpty(orientation)) {
                adEventToClient.put(StringHelper.getString(""), orientation);
            }
        }

        return adEventToClient;
    }
}
