/*
 * Keeps a per-cache-key pool of loaded ads in copy-on-write lists. Alongside it are plain maps of
 * per-slot load and show status codes, ad configuration, aliases and priorities. Entries arrive
 * through addEntries, either from cacheBidders or from LoadCallback.onAdLoaded after scheduleLoad
 * passes its checks and showAd starts a load. fetchEntries and checkAvailability inspect a key's
 * list, drop unusable entries and return 1, 2 or 3, and selectEntries hands entries out and marks
 * them taken. cacheBidders, trimCache and scheduleLoad defer their work through
 * ThreadHelper.postToHandler, while fetchEntries and selectEntries are synchronized on the single
 * instance.
 */
package com.bytedance.msdk.core.cache2;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.msdk.loader.AdLoadHelper;
import com.bytedance.msdk.adapter.AdContext;
import com.bytedance.msdk.adapter.AdLoadCallback;
import com.bytedance.msdk.mediation.request.AdWrapper;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.common.AdLoadParams;
import com.bytedance.msdk.api.error.AdErrorInfo;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.LoadConfig;
import com.bytedance.msdk.core.guard.AdRequestGuard;
import com.bytedance.msdk.core.preload.AdLoadInfo;
import com.bytedance.msdk.core.preload.AdReportInfo;
import com.bytedance.msdk.core.control.ControlHelper;
import com.bytedance.msdk.core.cache.RetryManager;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.sdkinfo.AdTypeNames;
import com.bytedance.msdk.utils.AdUtils;
import com.bytedance.msdk.utils.CacheStats;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Reached through getInstance. getCount, validateAd, isExpired and compareAds are called
 * unqualified and are not declared here, so they come from AdRequestGuard; their results decide
 * which cached entries are kept, reported or handed out.
 */
public class AdCacheManager extends AdRequestGuard {
    /**
     * Two fixed keys from StringHelper; showAd returns without loading when the ad info's slot id
     * value equals either one.
     */
    public final String[] sourceKeys = {StringHelper.getString(""), StringHelper.getString("")};
    /**
     * Keyed by a composite string built from a source or slot key followed by an adn name.
     * isLoadable treats the values 1 and 2 as loadable, and getLoadStatus returns the raw value,
     * or 0 when absent.
     */
    public final Map<String, Integer> loadStatus = new HashMap<>();
    /**
     * Same composite key scheme as loadStatus; only the value 1 makes isShowable return true.
     */
    public final Map<String, Integer> showStatus = new HashMap<>();
    /**
     * One list per cache key. CopyOnWriteArrayList iterators walk a snapshot, which is why the
     * loops below can call remove on the list they are iterating without a
     * ConcurrentModificationException.
     */
    public final Map<String, CopyOnWriteArrayList<AdLoadInfo>> entriesByKey = new ConcurrentHashMap<>();
    /**
     * Ad configuration filled by putEntry and read by getAdInfo, keyed by the source key and load
     * key composite.
     */
    public final Map<String, AdInfo2> adInfoMap = new HashMap<>();
    /**
     * Maps an ad info title to an alias that is passed into the load and show reports.
     */
    public final Map<String, String> aliasMap = new HashMap<>();
    /**
     * Keyed by adn name alone rather than by the composite key. showAd reads it with the cache key
     * and falls back to -1.
     */
    public final Map<String, Integer> priorityMap = new HashMap<>();

    /**
     * Orders entries ascending by their ad's sort value cast to int; for example, sort values 5
     * and 3 compare as 2, so the entry with 3 comes first.
     */
    public final Comparator<AdLoadInfo> entryComparator = new Comparator<AdLoadInfo>() {
        @Override
        public int compare(AdLoadInfo o1, AdLoadInfo o2) {
            return compareByTime(o1, o2);
        }

        public int compareByTime(AdLoadInfo o1, AdLoadInfo o2) {
            // A null entry or ad on either side compares as equal, so such entries keep no
            // particular position after sorting.
            if (o1 == null || o2 == null || o1.ad == null || o2.ad == null)
                return 0;
            return (int) o1.ad.getSortValue() - (int) o2.ad.getSortValue();
        }
    };

    /**
     * volatile makes a constructed instance fully visible to other threads that read it in the
     * unsynchronized first check of getInstance.
     */
    public static volatile AdCacheManager instance;

    public static AdCacheManager getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * A later call for the same source key and adn name overwrites the earlier status.
     */
    public void setShowStatus(String sourceKey, String adnName, int status) {
        showStatus.put(UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(sourceKey), adnName), status);
    }

    public void setLoadStatus(String sourceKey, String adnName, int status) {
        loadStatus.put(UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(sourceKey), adnName), status);
    }

    /**
     * A loadType of 2 always yields false, whatever is stored; otherwise a missing status also
     * yields false.
     */
    public boolean isLoadable(String sourceKey, String adnName, int loadType) {
        if (loadType == 2)
            return false;
        Integer status = loadStatus.get(UiStringHelper.newBuilderWithString(sourceKey).append(StringHelper.getString("")).append(adnName).toString());
        return status != null && (status == 1 || status == 2);
    }

    public boolean isShowable(String sourceKey, String adnName) {
        Integer status = showStatus.get(UiStringHelper.newBuilderWithString(sourceKey).append(StringHelper.getString("")).append(adnName).toString());
        return status != null && status == 1;
    }

    /**
     * The ad info is stored only when non-null, but the priority is always written. Because
     * priority is keyed by adnName only, calls with different source keys and the same name
     * overwrite each other's priority.
     */
    public void putEntry(String sourceKey, String adnName, AdInfo2 adInfo, final int priority) {
        if (adInfo != null) {
            adInfoMap.put(UiStringHelper.newBuilderWithString(sourceKey).append(StringHelper.getString("")).append(adnName).toString(), adInfo);
        }

        priorityMap.put(adnName, priority);
    }

    /**
     * Merges additions into the key's list, skipping any ad already present by object identity. A
     * new key gets a fresh list copied from additions, with no duplicate check inside additions.
     * cacheBidders passes trim true and so sorts with entryComparator, while onAdLoaded passes
     * false and keeps arrival order.
     */
    public void addEntries(String adnName, List<AdLoadInfo> additions, boolean trim) {
        if (additions != null && additions.size() > 0) {
            CopyOnWriteArrayList<AdLoadInfo> existing = entriesByKey.get(adnName);
            if (existing != null) {
                for (AdLoadInfo item : additions) {
                    if (!containsEntry(existing, item))
                        existing.add(item);
                }
            } else
                entriesByKey.put(adnName, new CopyOnWriteArrayList<AdLoadInfo>(additions));
            if (trim)
                AdUtils.sortList(entriesByKey.get(adnName), entryComparator);
        }
    }

    /**
     * Compares ad references with ==, not equals; a null entry or null info never counts as a
     * match.
     */
    private boolean containsEntry(List<AdLoadInfo> entries, AdLoadInfo info) {
        for (AdLoadInfo existing : entries) {
            if (existing != null && info != null && existing.ad == info.ad)
                return true;
        }
        return false;
    }

    // Returns 3 while an entry can still be used, 2 when none can, 1 when nothing is cached.
    private int checkAvailability(String key, AdSlot2 slot, boolean includeReport) {
        // Used by fetchEntries only when getCount returns 0. A type 4 ad is usable while isExpired
        // says it is not expired, a type 2 ad is always usable, and any other type is removed. A
        // usable entry accepted by compareAds makes the result 3 and is left out of the report.
        // Other usable entries are reported with type 6, and removed ones with type 5.
        List<AdLoadInfo> cached = entriesByKey.get(key);
        if (cached != null && cached.size() > 0) {
            AdLoadInfo highest = null;
            boolean hasPending = false;
            // A null slot is checked with an empty slot id, here and in isExpired.
            String slotId = slot != null ? slot.getSlotId() : "";
            List<AdReportInfo> reports = new ArrayList<>();
            for (AdLoadInfo item : cached) {
                Integer typeValue = item.ad.getAdType();
                // A null ad type becomes 0, which matches neither 4 nor 2, so that entry is
                // removed as unavailable.
                int type = typeValue == null ? 0 : typeValue;
                boolean available = false;
                if (type == 4) {
                    boolean expired = isExpired(slotId, item.ad);
                    if (!expired)
                        available = true;
                } else if (type == 2) {
                    available = true;
                }
                int adType;
                if (available) {
                    if (compareAds(item.getAdSlot(), slot, item.ad)) {
                        hasPending = true;
                        Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(item.ad.getAdnName()).append(StringHelper.getString("")).append(key).toString());
                        continue;
                    }
                    adType = 6;
                    Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(item.ad.getAdnName()).append(StringHelper.getString("")).append(key).toString());
                } else {
                    // Removing during the for-each is allowed because the loop iterates a snapshot
                    // of the copy-on-write list.
                    cached.remove(item);
                    adType = 5;
                    Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(item.ad.getAdnName()).append(StringHelper.getString("")).append(key).toString());
                }
                // The first reported entry's ad is the one attached to the aggregated report
                // message.
                if (highest == null)
                    highest = item;
                AdReportInfo report = new AdReportInfo();
                report.setPlatform(item.ad.getLoadSort());
                report.setStatus(item.ad.getStatus());
                report.setMessage(item.ad.getCacheKey());
                report.setSdkType(adType);
                // The report's priority field actually carries the consumed flag: 1 when consumed,
                // 0 otherwise.
                report.setPriority(item.ad.isConsumed() ? 1 : 0);
                reports.add(report);
            }
            // A single pending match returns 3 before any report is sent, even if other entries
            // were removed in this pass.
            if (hasPending) {
                return 3;
            }
            if (includeReport && highest != null) {
                AdEventReporter.reportAdMessage(slot, highest.ad, toJson(reports));
            }
            return 2;
        }
        // No list, or an empty list, for the key gives 1.
        Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(key).toString());
        return 1;
    }

    public String getAlias(String key) {
        return aliasMap.get(key);
    }

    public void setAlias(String key, String alias) {
        aliasMap.put(key, alias);
    }

    private void showAd(final String key, final AdSlot2 adSlot, final Map<String, Object> extraMap, final Context context, final AdLoadParams loadParams, final LoadConfig loadConfig) {
        if (adSlot == null) {
            Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(key).toString());
            return;
        }
        if (context == null) {
            Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(key).toString());
            return;
        }

        // Looks up the configuration with the slot id as source key and the cache key as load key,
        // the same composite scheme putEntry writes with.
        AdInfo2 adInfo = getAdInfo(adSlot.getSlotId(), key);

        String controlKey = null;
        if (adInfo != null) {
            // Any Throwable while building the control key leaves it null, so the check below
            // stops the load instead of letting the error escape.
            try {
                String name = adInfo.getOriginalSlot();
                int showCount = adInfo.getShowCount();
                int levelType = adInfo.getBidLevel();
                controlKey = ControlHelper.formatWithName(name, ControlHelper.capitalize(adInfo.getSlotIdValue()), AdTypeNames.getSubPlatformName(showCount, levelType));
            } catch (Throwable throwable) {
                LogUtils.logThrowable(throwable);
                controlKey = null;
            }
        }

        // controlKey can only be non-empty when adInfo was found, so the null check on adInfo
        // mainly guards the log and later calls.
        if (TextUtils.isEmpty(controlKey) || !ControlHelper.enable(controlKey) || adInfo == null) {
            Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(controlKey).append(StringHelper.getString("")).append(adInfo).append(StringHelper.getString("")).append(key).toString());
            return;
        }

        for (String source : sourceKeys) {
            if (TextUtils.equals(source, adInfo.getSlotIdValue())) {
                Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(source).append(StringHelper.getString("")).append(key).toString());
                return;
            }
        }

        // -1 is used when no priority was recorded for this key, and it is passed into
        // LoadCallback for its reports.
        int priority = -1;
        if (priorityMap.get(key) != null) {
            priority = priorityMap.get(key);
        }
        Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(key).toString());
        AdWrapper request = AdWrapper.create(adInfo, null);
        // Rank 4 and ad type 1 are set on the request before the loader is created from it.
        request.setRank(4);
        request.setAdType(1);
        AdLoadCallback loader = AdLoadHelper.createLoader(request, adSlot, new LoadCallback(adSlot, adInfo, request, loadConfig, priority));
        if (loader != null) {
            // When checkRetry passes, a show detail is reported and then the load starts, with the
            // callback collecting results. Otherwise, when retry info exists, error 41041 is
            // reported as both a show and a load detail, and nothing is loaded.
            if (RetryManager.getInstance().checkRetry(adSlot.getSlotId(), adInfo.getTitle())) {
                AdEventReporter.reportAdShowDetail(adInfo, adSlot, AdCacheManager.getInstance().getAlias(adInfo.getTitle()), request.isReady(), 3, request.getPosition(), 4, 1, null, request.getLoadStartTime(), false, false);
                loader.load(context, request, adSlot, AdLoadHelper.buildRequestParams(request, adSlot, extraMap));
                Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(key).toString());

            } else {
                Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
                Pair<String, String> retryInfo = RetryManager.getInstance().getRetryInfo(adSlot.getSlotId(), adInfo.getTitle());
                if (retryInfo != null) {
                    String message = retryInfo.second;
                    String ritId = retryInfo.first;
                    // The error carries the retry pair's second value as its message and its first
                    // value as the rit id.
                    AdErrorInfo errorInfo = new AdErrorInfo(41041, AdError2.getErrorMessage(41041), message, ritId);
                    AdEventReporter.reportAdShowDetail(adInfo, adSlot, AdCacheManager.getInstance().getAlias(adInfo.getTitle()), true, 2, priority, 4, 1, errorInfo, -1L, false, false);
                    AdEventReporter.reportAdLoadDetail(errorInfo, adSlot, adInfo, priority, 4, 1, AdCacheManager.getInstance().getAlias(adInfo.getTitle()), 0L, null, null, null, 0L);
                }
            }
        } else {
            // With no loader created, only an ad info report is sent.
            AdEventReporter.reportAdInfo(adInfo, adSlot, 4, 1);
        }
    }

    /**
     * When getCount returns 0 for the slot and key, checkAvailability decides instead. Otherwise
     * validateAd judges each entry: -1 marks it pending and keeps it, 6 keeps it, and any other
     * value removes it. For example, entries judged 6 and 5 leave one entry and return 2, with
     * both listed in the report. The method returns 1 for no entries, 3 when any entry is pending,
     * and otherwise 2.
     */
    public synchronized int fetchEntries(String key, AdSlot2 slot, boolean includeReport) {
        int poolSize = getCount(slot != null ? slot.getSlotId() : "", key);
        if (poolSize == 0)
            return checkAvailability(key, slot, includeReport);
        List<AdLoadInfo> cached = entriesByKey.get(key);
        if (cached != null && cached.size() > 0) {
            AdLoadInfo highest = null;
            boolean hasPending = false;
            // Stays null when no report is wanted; it is only touched inside includeReport
            // branches.
            List<AdReportInfo> reports = null;
            int result;
            if (includeReport)
                reports = new ArrayList<>();
            for (AdLoadInfo item : cached) {
                int count = validateAd(item, item.getAdSlot(), slot, StringHelper.getString(""));
                if (count == -1) {
                    hasPending = true;
                    continue;
                }
                // Removal while iterating works on the copy-on-write list's snapshot, so every
                // entry is still visited.
                if (count != 6)
                    cached.remove(item);
                if (includeReport) {
                    if (highest == null)
                        highest = item;
                    AdReportInfo report = new AdReportInfo();
                    report.setPlatform(item.ad.getLoadSort());
                    report.setStatus(item.ad.getStatus());
                    report.setMessage(item.ad.getCacheKey());
                    report.setSdkType(count);
                    report.setPriority(item.ad.isConsumed() ? 1 : 0);
                    reports.add(report);
                }
            }
            if (hasPending) {
                result = 3;
            } else {
                if (includeReport && highest != null) {
                    AdEventReporter.reportAdMessage(slot, highest.ad, toJson(reports));
                }
                result = 2;
            }
            return result;
        } else {
            Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(key).toString());
            return 1;
        }
    }

    /**
     * Returns null when the key has no list, and otherwise up to the slot's ad count entries, or 1
     * without a slot. Load status 1 reuses entries and leaves them in the cache. Status 2 moves
     * them out. Any other status, including the 0 forced by loadType 2, returns an empty list.
     * Every returned entry is marked taken.
     */
    public synchronized List<AdLoadInfo> selectEntries(String key, AdSlot2 slot, int loadType) {
        List<AdLoadInfo> entries = entriesByKey.get(key);
        if (entries == null)
            return null;
        List<AdLoadInfo> result = new ArrayList<>();
        int maxReady = slot != null ? slot.getAdCount() : 1;
        int status = getLoadStatus(slot != null ? slot.getSlotId() : "", key, loadType);
        if (status == 1) {
            // First pass takes unused matching entries and the second fills the remainder with
            // used ones. For example, with an ad count of 2 and entries A (used), B and C
            // (unused), all matching, the result is B and C.
            int ctr = 0;
            while (result.size() < maxReady && ctr < entries.size()) {
                if (!entries.get(ctr).isUsed() && compareAds(entries.get(ctr).getAdSlot(), slot, entries.get(ctr).ad))
                    result.add(entries.get(ctr));
                ctr++;
            }
            ctr = 0;
            while (result.size() < maxReady && ctr < entries.size()) {
                if (entries.get(ctr).isUsed() && compareAds(entries.get(ctr).getAdSlot(), slot, entries.get(ctr).ad))
                    result.add(entries.get(ctr));
                ctr++;
            }
            // Entries in status 1 stay in the list and taken is not checked here, so later calls
            // can return the same entry again.
            for (AdLoadInfo item : result) {
                item.setUsed(true);
            }
            Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(result.size()).toString());
        } else if (status == 2) {
            for (AdLoadInfo item : entries) {
                if (result.size() >= maxReady)
                    break;
                // An entry already taken is only logged and is never handed out a second time in
                // this branch.
                if (item.isTaken() && item.ad != null) {
                    Logger2.logInfo(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(item.getTakenTime()).append(StringHelper.getString("")).append(item.ad.getRequestId()).append(StringHelper.getString("")).append(item.ad.getStatus()).append(StringHelper.getString("")).toString());
                }
                // Removal during iteration works because the copy-on-write iterator keeps walking
                // its snapshot.
                if (compareAds(item.getAdSlot(), slot, item.ad) && !item.isTaken()) {
                    entries.remove(item);
                    result.add(item);
                }
            }
            Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(result.size()).toString());
        }

        for (AdLoadInfo item : result) {
            item.setTaken(true);
        }

        return result;
    }

    /**
     * A loadType of 2 always gives 0, and a status never stored also gives 0.
     */
    public int getLoadStatus(String slotKey, String adnName, int loadType) {
        if (loadType == 2) {
            return 0;
        }

        Integer status = loadStatus.get(UiStringHelper.newBuilderWithString(slotKey).append(StringHelper.getString("")).append(adnName).toString());
        if (status != null) {
            return status;
        } else {
            return 0;
        }
    }

    /**
     * Skips null bidders and the excluded one, and clears the selected flag on every other bidder.
     * A bidder is kept only if its load status under excludeKey is 2, it is available for
     * excludeKey, and it is not consumed. Kept bidders are grouped by cache key in input order,
     * each wrapped with time 0 and the given slot.
     */
    private Map<String, List<AdLoadInfo>> groupBidders(List<AdEventCallback> bidders,
                                                       String excludeKey,
                                                       AdSlot2 slot,
                                                       int priority,
                                                       AdEventCallback excludeBidder) {
        Map<String, List<AdLoadInfo>> grouped = new HashMap<>();
        for (AdEventCallback bidder : bidders) {
            if (bidder != null && bidder != excludeBidder) {
                bidder.setSelected(false);
            }

            if (bidder != null && bidder != excludeBidder) {
                // The priority argument is passed as getLoadStatus's loadType, so a priority of 2
                // makes every status 0 and the map comes back empty.
                int status = getLoadStatus(excludeKey, bidder.getCacheKey(), priority);
                if (status == 2 && bidder.isAvailable(excludeKey) && !bidder.isConsumed()) {
                    List<AdLoadInfo> group = grouped.get(bidder.getCacheKey());
                    if (group == null) {
                        group = new ArrayList<>();
                        group.add(new AdLoadInfo(bidder, 0L, slot));
                        grouped.put(bidder.getCacheKey(), group);
                    } else {
                        group.add(new AdLoadInfo(bidder, 0L, slot));
                    }
                }
            }
        }

        return grouped;
    }

    public void cacheBidders(final List<AdEventCallback> bidders, final String excludeKey, final AdSlot2 slot, final int priority, final AdEventCallback excludeBidder) {
        // Nothing is queued for a null or empty bidder list, a null slot or an empty excludeKey.
        if (bidders == null || bidders.isEmpty() || slot == null || TextUtils.isEmpty(excludeKey))
            return;

        // Grouping and caching run later on the handler thread and read the bidder list at that
        // time.
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                Map<String, List<AdLoadInfo>> grouped = groupBidders(bidders, excludeKey, slot, priority, excludeBidder);
                for (Map.Entry<String, List<AdLoadInfo>> entry : grouped.entrySet()) {
                    String key = entry.getKey();
                    List<AdLoadInfo> items = entry.getValue();
                    if (!TextUtils.isEmpty(key) && items != null && items.size() > 0) {
                        // trim true sorts the merged list with entryComparator after each key is
                        // added.
                        addEntries(key, items, true);
                        Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(items.size()).toString());
                    }
                }
            }
        });
    }

    // Drops consumed or unavailable entries, then trims each list to its slot's ad count.
    public void trimCache() {
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                // Per key, the limit starts at 1 and takes the ad count of the last non-null entry
                // that has a slot; entries without a slot check availability with an empty slot
                // id.
                Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
                int totalInvalid = 0;
                int totalOverflow = 0;
                for (Map.Entry<String, CopyOnWriteArrayList<AdLoadInfo>> entry : entriesByKey.entrySet()) {
                    List<AdLoadInfo> items = entry.getValue();
                    if (items != null && items.size() > 0) {
                        Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(entry.getKey()).append(StringHelper.getString("")).append(items.size()).toString());
                        int maxCount = 1;
                        int invalidCount = 0;
                        for (AdLoadInfo item : items) {
                            if (item != null && item.ad != null) {
                                String slotId;
                                if (item.getAdSlot() != null) {
                                    slotId = item.getAdSlot().getSlotId();
                                    maxCount = item.getAdSlot().getAdCount();
                                } else {
                                    slotId = "";
                                }
                                if (item.ad.isConsumed() || !item.ad.isAvailable(slotId)) {
                                    items.remove(item);
                                    invalidCount++;
                                }
                            }
                        }
                        int overflowCount;
                        // Excess entries are removed from the front of the list until the size
                        // equals the limit. For example, 5 entries with a limit of 2 lose the
                        // first 3 and give an overflow count of 3. In lists sorted by
                        // entryComparator, the front holds the lowest sort values.
                        if (items.size() > maxCount) {
                            Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(entry.getKey()).append(StringHelper.getString("")).append(items.size()).append(StringHelper.getString("")).append(maxCount).append(StringHelper.getString("")).append(invalidCount).toString());
                            overflowCount = 0;
                            for (AdLoadInfo item : items) {
                                if (items.size() > maxCount) {
                                    items.remove(item);
                                    overflowCount++;
                                    continue;
                                }
                                break;
                            }
                        } else {
                            overflowCount = 0;
                        }
                        Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(entry.getKey()).append(StringHelper.getString("")).append(items.size()).append(StringHelper.getString("")).append(maxCount).append(StringHelper.getString("")).append(invalidCount).append(StringHelper.getString("")).append(overflowCount).toString());
                        totalInvalid += invalidCount;
                        totalOverflow += overflowCount;
                    }
                    // Runs once per key, including empty ones, and passes the running totals
                    // accumulated so far rather than per-key counts.
                    CacheStats.reportTrim(totalInvalid, totalOverflow);
                }
            }
        });
    }

    public AdInfo2 getAdInfo(String sourceKey, String loadKey) {
        return adInfoMap.get(UiStringHelper.newBuilderWithString(sourceKey).append(StringHelper.getString("")).append(loadKey).toString());
    }

    /**
     * On the handler thread, consumed entries of the key are dropped first. A load is then started
     * only when every one of these holds: the slot is present, its cache is not disabled,
     * AdManager does not block it, counted is true, the request type is not 1, and isShowable
     * holds for the slot and key. For example, a slot with request type 1 never starts a load
     * here.
     */
    public void scheduleLoad(final String key, final AdSlot2 slot, final Map<String, Object> map, final boolean counted, final AdLoadParams loadParams, final LoadConfig loadConfig, final Context context) {
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                List<AdLoadInfo> entries = entriesByKey.get(key);
                List<AdLoadInfo> expired = new ArrayList<>();
                if (entries != null && entries.size() > 0) {
                    for (AdLoadInfo info : entries) {
                        if (info != null && info.ad.isConsumed()) {
                            entries.remove(info);
                            expired.add(info);
                        }
                    }
                }

                // The summary is built only when logging is enabled; the type and adn name shown
                // come from the first dropped entry.
                if (Logger2.isLoggingEnabled()) {
                    String adType = "";
                    String adn = "";
                    if (expired.size() > 0) {
                        AdLoadInfo first = expired.get(0);
                        if (first != null) {
                            adType = AdTypeNames.getSubPlatformName(first.ad.getShowCount(), first.ad.getBidLevel());
                            adn = first.ad.getAdnName();
                        }
                    }
                    String count = expired.size() > 0 ? new StringBuilder().append(StringHelper.getString("")).append(expired.size()).toString() : StringHelper.getString("");
                    Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(adn).append(StringHelper.getString("")).append(adType).append(StringHelper.getString("")).append(key).append(count).toString());
                }

                String slotId = slot != null ? slot.getSlotId() : "";

                int ritNum = slot != null ? slot.getRequestType() : 0;
                // A null slot counts as a main request, although the null check below already
                // rejects it.
                boolean isMainReq = slot == null || slot.getRequestType() == 1;
                boolean shouldLoad = !AdManager.getInstance().isLoadBlocked(slotId, key, ritNum) && counted;

                if (slot != null && !slot.isCacheDisabled() && shouldLoad && !isMainReq && isShowable(slotId, key)) {
                    showAd(key, slot, map, context, loadParams, loadConfig);
                } else {
                    Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(key).toString());
                }

            }
        });
    }

    /**
     * Receives the results of the load started in showAd. startTime is taken at construction and
     * used for the durations in the result and error reports.
     */
    public class LoadCallback implements AdContext {
        public AdInfo2 adInfo;
        public long startTime;
        public AdWrapper bidRequest;
        public LoadConfig callback;
        public int priority;
        public final AdSlot2 adSlot;

        public LoadCallback(AdSlot2 adSlot, AdInfo2 adInfo, AdWrapper request, LoadConfig loadConfig, int priority) {
            this.adSlot = adSlot;
            this.adInfo = adInfo;
            bidRequest = request;
            this.priority = priority;
            callback = loadConfig;
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onBidderReady(AdEventCallback bidder, String adnName) {
        }

        @Override
        public void onAdLoaded(List<AdEventCallback> bidders) {
            // Every non-null bidder gets report fields and an elapsedRealtime load time. All of
            // them are cached under the first wrapped bidder's cache key without sorting, and the
            // success report always uses bidders.get(0) with code 20000.
            if (bidders != null && bidders.size() > 0) {
                List<AdLoadInfo> entries = new ArrayList<>();
                for (AdEventCallback bidder : bidders) {
                    if (bidder != null) {
                        String alias = "";
                        if (adInfo != null) {
                            alias = getAlias(adInfo.getTitle());
                        }
                        AdLoadHelper.fillReportFields(bidder, adSlot, bidRequest, callback, alias);
                        bidder.setLoadTime(SystemClock.elapsedRealtime());
                        entries.add(new AdLoadInfo(bidder, 0L, adSlot));
                    }
                }
                if (entries.size() > 0) {
                    AdEventCallback callbackResult = entries.get(0).ad;
                    Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(callbackResult.getAdnName()).append(StringHelper.getString("")).append(AdTypeNames.getSubPlatformName(callbackResult.getShowCount(), callbackResult.getBidLevel())).append(StringHelper.getString("")).append(callbackResult.getCacheKey()).append(StringHelper.getString("")).append(entries.size()).toString());
                    addEntries(callbackResult.getCacheKey(), entries, false);
                }
                AdEventReporter.reportAdResultDetail(bidders.get(0), 20000, StringHelper.getString(""), System.currentTimeMillis() - startTime, adSlot, priority, bidders.size(), 0, null, -1L, -1L);
            }
        }

        @Override
        public void onAdFailed(List<AdEventCallback> bidders, AdError2 error) {
            // Each bidder gets report fields and is marked load failed; the log and the price
            // report use only the first bidder.
            if (bidders != null && bidders.size() > 0) {
                for (AdEventCallback adapter : bidders) {
                    String alias = "";
                    if (adInfo != null) {
                        alias = getAlias(adInfo.getTitle());
                    }
                    AdLoadHelper.fillReportFields(adapter, adSlot, bidRequest, callback, alias);
                    adapter.setLoadFailed(true);
                }
                AdEventCallback adapter = bidders.get(0);
                if (adapter != null) {
                    Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(adapter.getAdnName()).append(StringHelper.getString("")).append(AdTypeNames.getSubPlatformName(adapter.getShowCount(), adapter.getBidLevel())).append(StringHelper.getString("")).append(adapter.getCacheKey()).append(StringHelper.getString("")).append(bidders.size()).toString());
                }
                AdEventReporter.reportAdPrice(adSlot, adapter, adInfo);
            }
        }

        @Override
        public void onError(AdError2 error) {
            // The log line is built only when both error and adInfo are present, but the load
            // detail report below is sent in any case.
            if (error != null && adInfo != null) {
                StringBuilder builder = new StringBuilder(StringHelper.getString(""));
                builder.append(adInfo.getDisplayName());
                builder.append(StringHelper.getString(""));
                builder.append(adInfo.getTitle());
                builder.append(StringHelper.getString(""));
                builder.append(AdTypeNames.getSubPlatformName(adInfo.getShowCount(), adInfo.getBidLevel()));
                builder.append(StringHelper.getString(""));
                UiStringHelper.appendIntAndDecodedTail(builder, error.code, "");
                builder.append(error.message);
                Logger2.logVerbose(StringHelper.getString(""), builder.toString());
            }
            AdEventReporter.reportAdLoadDetail(error, adSlot, adInfo, priority, 4, 1, AdCacheManager.getInstance().getAlias(adInfo.getTitle()), System.currentTimeMillis() - startTime, null, null, null, 0L);

        }
    }

    /**
     * Joins each report's JSON text with a StringHelper separator and re-parses it with JSONArray,
     * so the result is the array as JSONArray prints it. A parse failure or an empty list returns
     * a fixed fallback string instead.
     */
    private String toJson(List<AdReportInfo> reports) {
        String result;
        if (reports.size() > 0) {
            StringBuilder builder = new StringBuilder(StringHelper.getString(""));
            for (int i = 0; i < reports.size(); i++) {
                builder.append(reports.get(i).toJsonString());
                builder.append(i == reports.size() - 1 ? StringHelper.getString("") : StringHelper.getString(""));
            }
            try {
                JSONArray json = new JSONArray(builder.toString());
                result = json.toString();
            } catch (JSONException i) {
                Logger2.logVerbose(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString("")).append(i.getMessage()).toString());
                result = StringHelper.getString("");
            }
        } else {
            result = StringHelper.getString("");
        }
        return result;
    }
    // Members that callers use and this piece lacks: plain values.
    public void setAdCacheTime(java.lang.String p0, java.lang.String p1, java.lang.Object p2) {}
    public void setAdClickLimit(java.lang.String p0, java.lang.String p1, java.lang.Object p2) {}
    public void setAdDayLimit(java.lang.String p0, java.lang.String p1, java.lang.Object p2) {}
    public void setAdShowLimit(java.lang.String p0, java.lang.String p1, java.lang.Object p2) {}
    // (end of added members)
}
