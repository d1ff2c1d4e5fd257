/*
 * Keeps a per-ad-type pool of bid results so that a later request for a matching slot can reuse
 * them instead of bidding again. cacheAds adds incoming bidders to the list keyed by the slot's ad
 * type, drops invalid entries, sorts by price and keeps at most three. pollReadyAds later takes
 * matching, valid, unused entries out of that list and marks them used. selectBids and containsBid
 * work on plain callback lists instead, picking extra bids that are not already in a source list.
 * The cache map belongs to the singleton, and both methods that change it are synchronized on that
 * instance.
 */
package com.bytedance.msdk.bidding.cache;

import android.text.TextUtils;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.preload.AdLoadInfo;
import com.bytedance.msdk.core.cache2.AdCacheManager;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.mediation.hc.hc.d_2;
import com.bytedance.sdk.openadsdk.w.b.b.hc;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.core.StringHelper;

public class BidCacheManager {

    /**
     * Maps an ad type to its cached entries. Copy-on-write lists let pollReadyAds and cacheAds
     * remove entries inside a for-each loop, because each loop walks the array as it was when the
     * loop began.
     */
    public final Map<Integer, CopyOnWriteArrayList<AdLoadInfo>> cache = new ConcurrentHashMap();
    public static volatile BidCacheManager instance;

    /**
     * Lazy double-checked singleton. The volatile field makes the fully built instance visible to
     * other threads.
     */
    public static BidCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new BidCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when bid caching is off or any input is null or empty; otherwise it returns a
     * list that may be empty. Entries are taken in cache order, skipping any already in source
     * (compared by identity), shown, destroyed, or bidding with a price of zero or less. Example:
     * with ad type 5, a bid cache count of 2 and cache [A (in source), B, C, D], the result is [B,
     * C]; any other type gives [B]. A count of 0 or less gives an empty list.
     */
    public static List<AdEventCallback> selectBids(AdSlot2 adSlot, List<AdEventCallback> source, List<AdEventCallback> cache) {
        if (!AdManager.getInstance().isBidCacheEnabled()) {
            return null;
        }
        if (adSlot == null) {
            return null;
        }
        if (source == null || source.isEmpty()) {
            return null;
        }
        if (cache == null || cache.isEmpty()) {
            return null;
        }
        // 广告类型为5时按配置的数量选取，否则只选1个
        int capacity = 1;
        if (adSlot.getAdType() == 5) {
            capacity = adSlot.getBidCacheCount();
        }
        List<AdEventCallback> selected = new ArrayList<>();
        for (AdEventCallback toBeSelected : cache) {
            // 不重复
            if (containsBid(source, toBeSelected)) {
                continue;
            }
            // 不多选
            if (selected.size() >= capacity) {
                break;
            }
            if (toBeSelected.hasShown()) {
                continue;
            }
            if (toBeSelected.isDestroyed()) {
                continue;
            }
            // 竞价广告没有价格时排除
            if (toBeSelected.isBidding()) {
                if (toBeSelected.getPrice() <= 0) {
                    continue;
                }
            }
            selected.add(toBeSelected);
        }
        return selected;
    }

    /**
     * The original unit id is saved only when none is stored yet, so repeated renames keep the
     * first id rather than an intermediate one. A null slot or an empty name changes nothing.
     */
    public static void updateSlotName(AdSlot2 adSlot, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (adSlot == null) {
            return;
        }
        // 先记录原始广告位id
        if (TextUtils.isEmpty(adSlot.getOriginAdUnitId())) {
            adSlot.setOriginAdUnitId(adSlot.getAdUnitId());
        }
        // 如果一样，不替换了
        if (name.equals(adSlot.getAdUnitId())) {
            return;
        }
        // A builder is made from the current inner slot, the new name is passed to it, and the
        // built result is wrapped and set back on adSlot.
        hc.d adSlotConfigBuilder = new hc.d(new hc(adSlot.getAdSlot()));
        adSlotConfigBuilder.c(name);
        adSlot.setAdSlot(d_2.d(adSlotConfigBuilder.d()));
    }

    /**
     * 判断两个广告位是否可以共用缓存广告
     */
    private boolean isSameSlot(AdSlot2 cached, AdSlot2 current) {
        // Cached ads are shared only when the ad types are equal and the keys also match. Types 7
        // and 10 compare matchKey. Types 1 and 5 need both the primary and the secondary key to be
        // equal. Every other type returns false.
        if (current == null) {
            return false;
        }
        if (cached == null) {
            return false;
        }
        if (cached.getAdType() != current.getAdType()) {
            return false;
        }
        if (cached.getAdType() == 7 || cached.getAdType() == 10) {
            if (cached.getMatchKey() == current.getMatchKey()) {
                return true;
            }
        }
        if (cached.getAdType() == 1 || cached.getAdType() == 5) {
            if (cached.getPrimaryMatchKey() == current.getPrimaryMatchKey()) {
                if (cached.getSecondaryMatchKey() == current.getSecondaryMatchKey()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches by identity on each entry's ad and skips null entries, so a null ad always gives
     * false. cacheAds uses this to avoid adding the same ad twice.
     */
    private boolean containsAd(List<AdLoadInfo> groups, AdEventCallback ad) {
        for (AdLoadInfo info : groups) {
            if (info == null) {
                continue;
            }
            if (ad == null) {
                continue;
            }
            if (info.ad == ad) {
                return true;
            }
        }
        return false;
    }

    /**
     * 重复判断过滤
     *
     * @param ads   需要判断的目标集合
     * @param judge 待判断是否重复的竞价者
     * @return 集合中已有该竞价者时为 true
     */
    public static boolean containsBid(List<AdEventCallback> ads, AdEventCallback judge) {
        // Uses reference equality, so an equal but distinct object is not a duplicate. A null
        // judge or an empty list gives false.
        for (AdEventCallback info : ads) {
            if (judge == null) {
                continue;
            }
            // 判断竞价者是不是重复的
            if (info != null && info == judge) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a null slot or when its type has no entries. Otherwise it returns up to
     * capacity entries that match the slot, are valid and are unused. Each entry taken is removed
     * from the shared list. Example: type 5, count 2, list [X (other slot), Y, Z, W] returns [Y,
     * Z] and leaves [X, W].
     */
    public synchronized List<AdLoadInfo> pollReadyAds(AdSlot2 current) {
        if (current == null) {
            return null;
        }
        List<AdLoadInfo> groups = cache.get(current.getAdType());
        if (groups == null || groups.isEmpty()) {
            return null;
        }
        // 广告类型为5时按配置的数量选取，否则只选1个
        int capacity = 1;
        if (current.getAdType() == 5) {
            capacity = current.getBidCacheCount();
        }
        List<AdLoadInfo> canUsed = new ArrayList<>();
        for (AdLoadInfo info : groups) {
            if (canUsed.size() >= capacity) {
                break;
            }
            // Entries already used are only logged here; the used check below then skips them.
            if (info.isUsed() && info.ad != null) {
                String allProperty = StringHelper.getString("") + info.getCacheTime() + StringHelper.getString("") + info.ad.getSlotId() + StringHelper.getString("") + info.ad.getRequestId() + StringHelper.getString("");
                Logger2.logInfo(StringHelper.getString(""), allProperty);
            }
            // 从缓存组中找到符合当前广告位的缓存广告
            if (!isSameSlot(current, info.getAdSlot())) {
                continue;
            }
            // 仍然有效的
            if (!info.isValid()) {
                continue;
            }
            // 排除已使用过的，不能重复使用
            if (info.isUsed()) {
                continue;
            }
            canUsed.add(info);
            // Removing inside the loop does not disturb it, because the copy-on-write iterator
            // keeps walking its starting snapshot.
            groups.remove(info);
        }
        // Flags each returned entry as used. The used flag is what makes the check above skip an
        // entry.
        for (AdLoadInfo needReport : canUsed) {
            needReport.setUsed(true);
        }
        return canUsed;
    }

    /**
     * Sorts by descending price. Example: prices 3 and 5 give 1, so the ad priced 5 moves ahead.
     * When prices are equal, the result is -1 only if the first ad's priority flag is 1; otherwise
     * it is 0. Null entries or null ads compare as equal.
     */
    public final Comparator<AdLoadInfo> comparator = new Comparator<AdLoadInfo>() {
        @Override
        public int compare(AdLoadInfo o1, AdLoadInfo o2) {
            if (o1 == null || o2 == null) {
                return 0;
            }
            AdEventCallback ad1 = o1.ad;
            AdEventCallback ad2 = o2.ad;
            if (ad1 == null || ad2 == null) {
                return 0;
            }
            // price 价格大的在前
            if (ad1.getPrice() > ad2.getPrice()) {
                return -1;
            } else if (ad1.getPrice() < ad2.getPrice()) {
                return 1;
            } else {
                if (ad1.getPrice() == ad2.getPrice()) {
                    // 价格相同时，标记为1的在前
                    if (ad1.getPriorityFlag() == 1) {
                        return -1;
                    }
                }
            }
            return 0;
        }
    };

    /**
     * Does nothing when bid caching is off, the slot is null or the slot disables caching. A null
     * or empty list is logged and then ignored. Otherwise each new ad joins its type's list,
     * invalid entries are dropped, the list is sorted, trimmed to three and stored back.
     */
    public synchronized void cacheAds(AdSlot2 adSlot, List<AdEventCallback> biddingAds) {
        if (!AdManager.getInstance().isBidCacheEnabled()) {
            return;
        }
        if (adSlot == null) {
            return;
        }
        if (adSlot.isCacheDisabled()) {
            return;
        }
        // Logs the bidder count, or a fixed text when the list is null.
        String bidders = biddingAds == null ? StringHelper.getString("") : String.valueOf(biddingAds.size());
        String cachingBidsInfo = StringHelper.getString("") + adSlot.getAdUnitId() + StringHelper.getString("") + adSlot.getAdType() + StringHelper.getString("") + bidders;
        Logger2.logWarn(StringHelper.getString(""), cachingBidsInfo);
        if (biddingAds == null || biddingAds.isEmpty()) {
            return;
        }
        // A newly created list enters the map only through the put at the end.
        CopyOnWriteArrayList<AdLoadInfo> groups = cache.get(adSlot.getAdType());
        if (groups == null) {
            groups = new CopyOnWriteArrayList<>();
        }
        for (AdEventCallback ad : biddingAds) {
            String cachingBidInfo = StringHelper.getString("") + adSlot.getAdUnitId() + StringHelper.getString("") + ad.getAdNetworkName() + StringHelper.getString("") + ad.getSlotId() + StringHelper.getString("") + ad.getLoadSort() + StringHelper.getString("") + ad.getRequestId() + StringHelper.getString("") + ad.getPrice();
            Logger2.logWarn(StringHelper.getString(""), cachingBidInfo);
            // 去重判断
            if (containsAd(groups, ad)) {
                continue;
            }
            // Each new entry gets a cache time of 0 and the slot it was bid for.
            groups.add(new AdLoadInfo(ad, 0L, adSlot));
        }
        for (AdLoadInfo info : groups) {
            if (!info.isValid()) {
                // 删除失效的
                groups.remove(info);
            }
        }
        AdUtils.sortList(groups, comparator);
        // Example: sorted prices 9, 7, 7, 4, 2. Removing index 3 twice drops 4 and then 2, because
        // each removal shifts the next entry down, leaving 9, 7, 7.
        int limit = 3;
        while (limit < groups.size()) {
            // 只保留排序后的前3个
            groups.remove(limit);
        }
        Logger2.logWarn(StringHelper.getString(""), StringHelper.getString("") + adSlot.getAdUnitId() + StringHelper.getString("") + adSlot.getAdType() + StringHelper.getString("") + groups.size());
        // Replaces the type's list. When the list already existed, this is the same object.
        cache.put(adSlot.getAdType(), groups);
    }

}
