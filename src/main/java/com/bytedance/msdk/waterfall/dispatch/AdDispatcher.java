/*
 * Moves ads held by AdCacheManager into an AdLoadController during a waterfall load.
 * dispatchLevels walks the requested levels and filters each AdInfo2 through RetryManager,
 * IntervalManager, RequestLimitManager and LocalCacheStore. It hands each surviving entry to
 * dispatchRequest and stops early once the controller reports enough high-priority ads.
 * dispatchRequest pulls matching entries from the AdCacheManager singleton, stamps them with
 * status, rank and cached config through attachConfig, reports show and result events, and passes
 * them to AdLoader before adding them to the controller's primary or priority group.
 * isPrimaryFlagged and isSecondaryFlagged read per-sort-type switches from AdManager.
 */
package com.bytedance.msdk.waterfall.dispatch;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.adflow.loader.AdLoader;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.UrlBuilder;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.cache.LocalCacheStore;
import com.bytedance.msdk.core.cache.IntervalManager;
import com.bytedance.msdk.core.cache.RequestLimitManager;
import com.bytedance.msdk.core.cache.RetryManager;
import com.bytedance.msdk.core.cache2.AdCacheManager;
import com.bytedance.msdk.core.preload.AdLoadInfo;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public class AdDispatcher {

    /**
     * Runs only when the ad info passes isAdTypeZeroOrHundred and AdCacheManager reports the slot
     * and title pair loadable; otherwise it returns without touching the controller. targetCount
     * goes unchanged to putEntry and to both event reports.
     */
    public static void dispatchRequest(AdLoadController controller, AdInfo2 adInfo, int targetCount) {
        if (controller == null || controller.getAdSlotValue() == null) return;
        if (adInfo == null) return;
        AdSlot2 adSlot = controller.getAdSlotValue();
        String realSlotId = adSlot.getSlotId();
        Logger2.logInfo(StringHelper.getString(""), UrlBuilder.buildUrl(realSlotId) + StringHelper.getString("") + adInfo.getTitle() + StringHelper.getString("") + adInfo.getSortOrder() + StringHelper.getString("") + adInfo.getTieBreaker() + StringHelper.getString("") + adInfo.getSlotIdValue());
        // The ad info's title is the key for every AdCacheManager call below and for attachConfig.
        String userId = adInfo.getTitle();
        if (adInfo.isAdTypeZeroOrHundred() && AdCacheManager.getInstance().isLoadable(realSlotId, userId, adSlot.getAdType())) {
            // Only a fetchEntries result of exactly 3 continues; any other value ends the call
            // with nothing stored, reported or added.
            if (AdCacheManager.getInstance().fetchEntries(userId, adSlot, true) == 3) {
                Logger2.logInfo(StringHelper.getString(""), UrlBuilder.buildUrl(realSlotId) + StringHelper.getString("") + adInfo.getTitle() + StringHelper.getString("") + adInfo.getSortOrder() + StringHelper.getString("") + adInfo.getTieBreaker() + StringHelper.getString("") + adInfo.getSlotIdValue());
                AdCacheManager.getInstance().putEntry(realSlotId, userId, adInfo, targetCount);
                // A null or empty selection after putEntry also ends the call with nothing
                // reported or added.
                List<AdLoadInfo> infos = AdCacheManager.getInstance().selectEntries(userId, adSlot, adSlot.getAdType());
                if (infos != null && infos.size() > 0) {
                    // The int returned by setLevel on the first selected ad becomes the rank that
                    // every selected ad receives in the loop below.
                    int rank = infos.get(0).ad.setLevel(adSlot.getAdLevel());
                    String alias = AdCacheManager.getInstance().getAlias(userId);
                    boolean preget = !controller.isNoFill();
                    boolean isCancelled = controller.isCancelled();
                    int sortNum = rank;
                    // preget is the inverse of the controller's no-fill flag, and the cancelled
                    // flag is read once here, while the loop below rereads isCancelled for each
                    // ad.
                    AdEventReporter.reportAdShowDetail(adInfo, adSlot, alias, preget, 4, targetCount, 3, sortNum, null, -1L, isCancelled, true);
                    ArrayList<AdEventCallback> callbacks = new ArrayList<>();
                    // Each selected ad gets status 3, the shared rank and the marked flag, then
                    // the cached slot config from attachConfig, before it is collected for
                    // loading.
                    for (AdLoadInfo info : infos) {
                        info.ad.setStatus(3);
                        info.ad.setRank(sortNum);
                        info.ad.setCancelled(controller.isCancelled());
                        info.ad.setMarked(true);
                        attachConfig(realSlotId, info.ad, userId);
                        callbacks.add(info.ad);
                    }
                    AdEventReporter.reportAdResultDetail(infos.get(0).ad, 0, StringHelper.getString(""), 0L, adSlot, targetCount, callbacks.size(), 4, null, 0L, -1L);
                    // Loading happens before grouping. Only the first callback's isPrimary or
                    // isPriority decides where the whole batch goes, and get(0) cannot fail
                    // because infos was non-empty. A batch that is neither primary nor priority is
                    // not added to the controller here.
                    AdLoader.loadAds(controller, callbacks, true);
                    AdEventCallback firstCb = callbacks.get(0);
                    if (firstCb.isPrimary()) {
                        controller.addAds(callbacks);
                        for (AdEventCallback cb2 : callbacks) {
                            Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(realSlotId) + StringHelper.getString("") + controller.getPrimaryAds().size() + StringHelper.getString("") + cb2.getPlatformName() + StringHelper.getString("") + cb2.getAdId() + StringHelper.getString("") + cb2.getPrice() + StringHelper.getString("") + cb2.getSortNum() + StringHelper.getString("") + cb2.getLoadStatus());
                        }
                    } else if (firstCb.isPriority()) {
                        controller.addAds(callbacks);
                        for (AdEventCallback cb2 : callbacks) {
                            Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(realSlotId) + StringHelper.getString("") + controller.getPriorityAds().size() + StringHelper.getString("") + cb2.getPlatformName() + StringHelper.getString("") + cb2.getAdId() + StringHelper.getString("") + cb2.getPrice() + StringHelper.getString("") + cb2.getSortNum() + StringHelper.getString("") + cb2.getLoadStatus());
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies sort order, tie breaker, quantity, ad type, total price and bid level onto the
     * callback, taken from the AdInfo2 that AdCacheManager holds for this slot and title.
     */
    public static void attachConfig(String realSlotId, AdEventCallback callback, String userId) {
        AdInfo2 adInfo = AdCacheManager.getInstance().getAdInfo(realSlotId, userId);
        // A null callback or no cached info makes this a no-op, and the callback keeps its own
        // values.
        if (callback == null || adInfo == null) return;
        callback.setSortOrder(adInfo.getSortOrder());
        callback.setTieBreaker(adInfo.getTieBreaker());
        callback.setQuantity(adInfo.getQuantity());
        callback.setAdType(adInfo.getAdType());
        callback.setTotalPrice(adInfo.getTotalPrice());
        callback.setBidLevel(adInfo.getBidLevel());
    }

    /**
     * Returns true when it stops early on enough high-priority ads, or when the loop ends with at
     * least one ad in the controller's primary, priority or secondary group. It returns false on
     * null or empty inputs or when all three groups are empty.
     */
    public static boolean dispatchLevels(AdLoadController controller, List<Integer> levels, Map<Integer, List<AdInfo2>> sortedMap) {
        if (controller == null || controller.getAdSlotValue() == null) {
            return false;
        }
        String realSlotId = controller.getAdSlotValue().getSlotId();
        if (levels == null || levels.size() == 0 || sortedMap == null || sortedMap.size() == 0) {
            return false;
        }
        // Levels are visited in list order, not map order. With levels [2, 1] and sortedMap {1:
        // [a], 2: [b, c]}, b and c are tried first, each with targetCount 2, and a is tried only
        // if no early return happens. Levels absent from the map are skipped.
        for (Integer level : levels) {
            List<AdInfo2> levelList = sortedMap.get(level.intValue());
            if (levelList != null && levelList.size() != 0) {
                for (AdInfo2 adInfo : levelList) {
                    if (adInfo != null) {
                        // An enabled entry that fails the retry check is skipped. The next branch
                        // admits every disabled entry and any enabled entry whose interval check
                        // passes. Enabled entries that pass retry but fail the interval check fall
                        // through to the final else and are skipped.
                        if (adInfo.isEnabled() && !RetryManager.getInstance().checkRetry(realSlotId, adInfo.getTitle())) {
                            Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(realSlotId) + StringHelper.getString(""));
                        } else if (!adInfo.isEnabled() || IntervalManager.getInstance().checkInterval(realSlotId, adInfo.getTitle())) {
                            // Skip entries blocked by a request limit or already cached; dispatch the rest
                            if (RequestLimitManager.getInstance().hasRule(realSlotId, adInfo.getDisplayName())) {
                                // When a limit rule exists for the display name, only a null
                                // checkLimit result lets the entry through, and LocalCacheStore is
                                // not consulted; without a rule, any existing local record skips
                                // it.
                                if (RequestLimitManager.getInstance().checkLimit(realSlotId, adInfo.getSlotIdValue(), adInfo.getTitle()) != null) {
                                    Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(realSlotId) + StringHelper.getString(""));
                                    continue;
                                }
                            } else if (LocalCacheStore.getInstance().queryRecord(adInfo.getSlotIdValue(), adInfo.getTitle()) != null) {
                                Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(realSlotId) + StringHelper.getString(""));
                                continue;
                            }
                            // targetCount is the size of the whole level list, including entries
                            // skipped above.
                            int targetCount = levelList.size();
                            dispatchRequest(controller, adInfo, targetCount);
                            // Checked after each dispatch, so once the controller has enough, no
                            // later entry or level is tried.
                            if (controller.hasEnoughHighPriorityAds()) {
                                Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(realSlotId) + StringHelper.getString(""));
                                return true;
                            }
                        } else {
                            Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(realSlotId) + StringHelper.getString(""));
                        }
                    }
                }
            }
        }
        // With no early stop, the result depends only on whether any of the three groups is
        // non-empty, which also counts ads added before this call.
        if (controller.getPrimaryAds().size() <= 0 && controller.getPriorityAds().size() <= 0 && controller.getSecondaryAds().size() <= 0) {
            return false;
        }
        Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(realSlotId) + StringHelper.getString(""));
        return true;
    }

    /**
     * Looks up the slot's sort type as a decimal string key in AdManager's primary flag map. Only
     * a stored value of 1 yields true, and a null config or null map yields false.
     */
    public static boolean isPrimaryFlagged(AdSlotConfig slotConfig) {
        if (slotConfig == null) {
            return false;
        }
        int sortType = slotConfig.getSortType();
        Map<String, Integer> flags = AdManager.getInstance().getPrimaryFlags();
        if (flags == null) {
            return false;
        }
        // A matching entry wins over the fallback. For example, with sortType 3 and an entry
        // mapping "3" to 0, the result is false whatever the fallback holds.
        Integer val = flags.get(String.valueOf(sortType));
        if (val != null) {
            return val.intValue() == 1;
        }
        // No entry for this sort type: use the shared fallback entry
        Integer defaultVal = flags.get(StringHelper.getString(""));
        return defaultVal != null && defaultVal.intValue() == 1;
    }

    /**
     * Same lookup as isPrimaryFlagged, but against AdManager's secondary flag map.
     */
    public static boolean isSecondaryFlagged(AdSlotConfig slotConfig) {
        if (slotConfig == null) {
            return false;
        }
        int sortType = slotConfig.getSortType();
        Map<String, Integer> flags = AdManager.getInstance().getSecondaryFlags();
        if (flags == null) {
            return false;
        }
        Integer val = flags.get(String.valueOf(sortType));
        if (val != null) {
            return val.intValue() == 1;
        }
        // Used only when no key matches the sort type; an absent entry or any value other than 1
        // gives false.
        Integer defaultVal = flags.get(StringHelper.getString(""));
        return defaultVal != null && defaultVal.intValue() == 1;
    }
}
