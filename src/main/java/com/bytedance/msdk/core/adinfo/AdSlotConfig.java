/*
 * Turns one ad slot's server JSON into an AdSlotConfig with its timing, limit and reward settings
 * and a list of its ad-source items. parseConfig reads the slot fields first, then parses and
 * sorts the items, and then hands them to setItemList or setSortedItemList. Those two methods
 * rebuild the grouping state (itemsByGroup, groupKeys, groupCount, tierCount and itemsByType) from
 * the sorted list. While parsing, it also pushes per-slot and per-item values into shared
 * singletons (PreloadManager, AdCacheManager, RewardAgainManager and
 * SlotCacheManager.stringCache), so parsing has effects beyond the returned object. copyConfig
 * gives a shallow copy whose containers are new but whose items are shared.
 */
package com.bytedance.msdk.core.adinfo;

import android.text.TextUtils;

import com.bytedance.msdk.loader.SlotCacheManager;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.admanager.reward.rewardagain.RewardAgainConfig;
import com.bytedance.msdk.core.admanager.reward.rewardagain.RewardAgainManager;
import com.bytedance.msdk.core.cache.BidInfo;
import com.bytedance.msdk.core.cache.CacheEntry;
import com.bytedance.msdk.core.cache2.AdCacheManager;
import com.bytedance.msdk.core.preload.PreloadManager;
import com.bytedance.msdk.core.tt.AdLoadHelper;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ListUtils;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class AdSlotConfig {
    /**
     * Its default when absent depends on sortType through defaultTimeoutFor, so sortType must be
     * parsed before it.
     */
    public long cacheTime;
    public int bidType;
    public int loadType;
    public BidInfo reportInfo;
    /**
     * Its default when absent depends on sortType through defaultIntervalFor: 1000 ms for sort
     * types 1 and 5, otherwise 0.
     */
    public long expireInterval;
    /**
     * Set to the full size of the item list, null entries included, by setItemList and
     * setSortedItemList.
     */
    public int tierCount;
    public String slotId;
    public int bidFlag;
    public int reservedType;
    /**
     * Counts runs of consecutive items with a new priority, not distinct keys. Priorities [1,2,1]
     * give 3 here but only 2 keys in itemsByGroup.
     */
    public int groupCount;
    public int adChannel;
    public String placementName;
    public long timeoutMillis;
    public int sortType;
    public long requestTime;
    public CacheEntry videoInfo;
    public int ruleType;
    public String extraInfo;
    /**
     * parseConfig clamps the parsed value to 0..3. setRateLimit stores whatever it is given.
     */
    public int rateLimit;
    public String groupId;
    public int sortFlag;
    /**
     * Kept within 0.1..1.0 by setSampleRate, which replaces any value outside that range with 0.1.
     */
    public double sampleRate;
    public int rewardType;
    public String groupName;
    /**
     * Never below 1000 ms when set through setMinInterval.
     */
    public long minInterval;
    public double weight;
    public int reservedMode;
    public JSONObject rawJson;
    public long loadTime;
    public int reserveCount;
    public int showCount;
    /**
     * Set to true by parseConfig when any item has source type 2.
     */
    public boolean hasCache;
    public long maxWaitTime;
    /**
     * Kept within 0.01..1.0 by setBidFloor. A value outside that range becomes 0.01.
     */
    public double bidFloor;
    public int scene;
    public int adMode;
    public int loadMode;
    public int retryLimit;
    /**
     * Set to true by parseConfig when any item has source type 1 or 3.
     */
    public boolean closeFlag;
    // 排序好的广告源信息列表
    public List<AdInfo2> itemList = new CopyOnWriteArrayList<>();
    /**
     * Maps a priority key to the items of that group, in list order. It is rebuilt by setItemList
     * and setSortedItemList.
     */
    public Map<Integer, List<AdInfo2>> itemsByGroup = new HashMap<>();
    /**
     * Rebuilt by groupItems (keyed by group priority) or by groupItemsByType (where type-0 items
     * key by type priority), depending on which list setter ran.
     */
    public Map<Integer, List<AdInfo2>> itemsByType = new HashMap<>();
    /**
     * Filled from itemsByGroup's key set, so its order follows HashMap iteration, not the order of
     * the items.
     */
    public List<Integer> groupKeys = new ArrayList<>();
    /**
     * -1.0 here and in minPrice means no ordinary item price has been seen yet. parseConfig tests
     * for this value before comparing.
     */
    public double maxPrice = -1.0;
    public double minPrice = -1.0;
    /**
     * Read through getSafeLoadCount, which caps it at 1000 and replaces non-positive values with
     * 1000.
     */
    public int loadCount = 1000;
    public int limitCount = 0;
    /**
     * Read through getMinLevel, which raises anything below 2 to 2.
     */
    public int minLevel = 2;
    public int extraFlag = 0;
    public Map<String, Object> extraParams = new HashMap<>();

    /**
     * Groups the sorted items into itemsByType. A type-0 item always starts a new list keyed by
     * its type priority. Any other item starts a new list when its group priority differs from the
     * last key, and otherwise joins the last list. A later item that follows a type-0 item and has
     * a group priority equal to that type priority joins the type-0 item's list.
     */
    private void groupItemsByType(List<AdInfo2> itemList) {
        // A null list leaves itemsByType untouched, with its old contents.
        if (itemList == null) return;
        itemsByType.clear();
        // -1000 serves as "no previous key", so the first non-null item always opens a list unless
        // a real priority equals -1000.
        int lastTPriority = -1000;
        for (int i = 0; i < itemList.size(); i++) {
            AdInfo2 config = itemList.get(i);
            if (config != null) {
                List<AdInfo2> list;
                if (config.getSourceType() == 0) {
                    list = new ArrayList<>();
                    lastTPriority = config.getTypePriority();
                } else if (config.getGroupPriority() != lastTPriority) {
                    list = new ArrayList<>();
                    lastTPriority = config.getGroupPriority();
                } else {
                    list = itemsByType.get(lastTPriority);
                }
                if (list != null) {
                    list.add(config);
                    // put replaces any earlier list under the same key. With keys [1,2,1], the
                    // final entry for 1 holds only the third item, so only consecutive runs merge.
                    itemsByType.put(lastTPriority, list);
                }
            }
        }
    }

    /**
     * Same run-based grouping as groupItemsByType, but keyed on group priority alone. It still
     * writes into itemsByType. Priorities [3,3,5] give {3:[a,b], 5:[c]}.
     */
    private void groupItems(List<AdInfo2> itemList) {
        if (itemList == null) return;
        itemsByType.clear();
        int lastType = -1000;
        for (int i = 0; i < itemList.size(); i++) {
            AdInfo2 config = itemList.get(i);
            if (config != null) {
                List<AdInfo2> list;
                if (config.getGroupPriority() != lastType) {
                    list = new ArrayList<>();
                    lastType = config.getGroupPriority();
                } else {
                    list = itemsByType.get(lastType);
                }
                if (list != null) {
                    list.add(config);
                    itemsByType.put(lastType, list);
                }
            }
        }
    }

    /**
     * Returns null for a null object. Otherwise it builds a config from the object's fields with
     * per-field defaults. isCache is true when the JSON comes from fromJsonString; in that case
     * the ad-key to slot-id mapping is not recorded.
     */
    public static AdSlotConfig parseConfig(JSONObject object, boolean isCache) {
        AdSlotConfig slotConfig;
        if (object != null) {
            String slotKey = "";
            slotConfig = new AdSlotConfig();
            // The raw object is kept by reference and shared with copies made by copyConfig.
            slotConfig.setRawJson(object);
            slotConfig.setWeight(object.optDouble(StringHelper.getString(""), 0.0));
            slotConfig.setSlotId(object.optString(StringHelper.getString("")));
            slotConfig.setPlacementName(object.optString(StringHelper.getString("")));
            slotConfig.setMaxWaitTime(object.optLong(StringHelper.getString(""), -1L));
            slotConfig.setSortType(object.optInt(StringHelper.getString("")));
            slotConfig.setBidType(object.optInt(StringHelper.getString(""), 1));
            // sortType is set on the line above, so the default interval here can use it. Moving
            // this line before setSortType would always use the sort-type-0 default of 0.
            slotConfig.setExpireInterval(object.optLong(StringHelper.getString(""), defaultIntervalFor(slotConfig.getSortType()).longValue()));
            slotConfig.setLoadTime(object.optLong(StringHelper.getString(""), 2000L));
            // Same ordering rule: with sortType 3 and no value present, cacheTime becomes 5000 ms.
            // With sortType 7 it becomes 600000 ms.
            slotConfig.setCacheTime(object.optLong(StringHelper.getString(""), defaultTimeoutFor(slotConfig.getSortType()).longValue()));
            slotConfig.setRequestTime(object.optLong(StringHelper.getString(""), 2000L));
            slotConfig.setTimeoutMillis(object.optLong(StringHelper.getString(""), 3000L));
            slotConfig.setShowCount(object.optInt(StringHelper.getString(""), 0));
            // Registers the show count under the slot id, which must already be set. A config
            // parsed with an empty slot id still registers under that id.
            PreloadManager.getInstance().setSlotShowCount(slotConfig.getSlotId(), slotConfig.getShowCount());
            slotConfig.setLoadMode(object.optInt(StringHelper.getString("")));
            slotConfig.setGroupName(object.optString(StringHelper.getString("")));
            slotConfig.setGroupId(object.optString(StringHelper.getString("")));
            slotConfig.setScene(object.optInt(StringHelper.getString(""), 1));
            slotConfig.setRuleType(object.optInt(StringHelper.getString(""), 0));
            slotConfig.setLimitCount(object.optInt(StringHelper.getString(""), 0));
            slotConfig.setMinLevel(object.optInt(StringHelper.getString(""), 2));
            slotConfig.setAdChannel(object.optInt(StringHelper.getString(""), 1));
            slotConfig.setBidFlag(object.optInt(StringHelper.getString(""), 0));
            slotConfig.setLoadType(object.optInt(StringHelper.getString(""), 2));
            slotConfig.setReserveCount(object.optInt(StringHelper.getString(""), 15000));

            slotConfig.setRetryLimit(object.optInt(StringHelper.getString("")));
            slotConfig.setMinInterval(object.optLong(StringHelper.getString(""), 1000L));
            slotConfig.setBidFloor(object.optDouble(StringHelper.getString(""), 0.01));
            slotConfig.setSampleRate(object.optDouble(StringHelper.getString(""), 0.1));
            slotConfig.setAdMode(object.optInt(StringHelper.getString(""), 0));
            slotConfig.setExtraFlag(object.optInt(StringHelper.getString("")));
            // Clamps to 0..3. For example, 5 becomes 3 and -2 becomes 0.
            int rateLimit = object.optInt(StringHelper.getString(""), 0);
            if (rateLimit < 0)
                rateLimit = 0;
            else if (rateLimit > 3)
                rateLimit = 3;

            slotConfig.setRateLimit(rateLimit);
            slotConfig.setSortFlag(object.optInt(StringHelper.getString("")));
            slotConfig.setLoadCount(object.optInt(StringHelper.getString(""), 1000));
            String extraInfo = object.optString(StringHelper.getString(""));
            if (extraInfo != null) {
                slotConfig.setExtraInfo(extraInfo);
            }

            // The reward settings and the slot-level CacheEntry and BidInfo are built only when
            // this value is 1, as checked by isRewardType.
            int rewardType = object.optInt(StringHelper.getString(""));
            slotConfig.setRewardType(rewardType);
            if (slotConfig.isRewardType()) {
                JSONObject jsonObject = object.optJSONObject(StringHelper.getString(""));
                if (jsonObject != null) {
                    // The CacheEntry is created only when the nested object exists. Otherwise
                    // videoInfo stays null.
                    slotConfig.setVideoInfo(new CacheEntry(slotKey + slotConfig.getSlotId(), slotKey,
                            object.optString(StringHelper.getString("")),
                            "", rewardType,
                            jsonObject.optString(StringHelper.getString("")),
                            jsonObject.optString(StringHelper.getString(""))));
                }
                JSONArray bidArray = object.optJSONArray(StringHelper.getString(""));
                String winerLevel = "";
                // The BidInfo is always created for a reward slot. If the array is absent, a fixed
                // fallback string is used instead of the array's JSON text.
                slotConfig.setReportInfo(new BidInfo(slotKey + slotConfig.getSlotId(), slotKey,
                        object.optString(StringHelper.getString("")), winerLevel,
                        rewardType, bidArray == null ? StringHelper.getString("") : bidArray.toString()));
            }
            // When this flag is 1, a reward-again config is stored under the slot id. Any other
            // value removes an earlier one, so re-parsing a slot without the flag clears stale
            // settings.
            if (object.optInt(StringHelper.getString("")) == 1) {
                RewardAgainConfig config = new RewardAgainConfig();
                config.setConfigId(object.optString(StringHelper.getString("")));
                config.setType(object.optInt(StringHelper.getString(""), 0));
                config.setRatio(object.optDouble(StringHelper.getString("")));
                config.setInterval(object.optLong(StringHelper.getString(""), 0L));
                config.setCount(object.optInt(StringHelper.getString(""), 0));
                config.setPrice(object.optDouble(StringHelper.getString("")));
                RewardAgainManager.putConfig(slotConfig.getSlotId(), config);
            } else {
                RewardAgainManager.removeConfig(slotConfig.getSlotId());
            }
            // An absent item array leaves the list empty. The slot is still returned, and
            // setItemList or setSortedItemList then clears all grouping state.
            JSONArray jsonArray = object.optJSONArray(StringHelper.getString(""));
            List<AdInfo2> array = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        // An element that is not a JSON object throws here. The catch below logs
                        // it and skips only that element, so the loop continues with the next one.
                        JSONObject json = jsonArray.getJSONObject(i);
                        AdInfo2 config = new AdInfo2();
                        config.setAdnName(json.optString(StringHelper.getString("")));
                        // Extra data is kept only for networks that AdManager reports as bidding
                        // networks. For all others it is explicitly null.
                        if (AdManager.getInstance().isBiddingAdn(json.optString(StringHelper.getString("")))) {
                            config.setExtraData(json.optString(StringHelper.getString("")));
                        } else {
                            config.setExtraData(null);
                        }
                        // 下发在 slot
                        config.setSlotExtraInfo(slotConfig.getExtraInfo());
                        String adKey = json.optString(StringHelper.getString(""));
                        config.setAdKey(adKey);
                        // The ad-key to slot-id mapping is written only for fresh server data
                        // (isCache false) and only when both keys are non-empty.
                        if (!isCache && !TextUtils.isEmpty(adKey) && !TextUtils.isEmpty(slotConfig.getSlotId())) {
                            SlotCacheManager.stringCache.put(adKey, slotConfig.getSlotId());
                        }
                        config.setLoadOrder(json.optInt(StringHelper.getString(""), 0));
                        int itemRewardType = json.optInt(StringHelper.getString(""));
                        config.setRewardType(itemRewardType);
                        if (config.isRewardType()) {
                            JSONObject jsonObject = json.optJSONObject(StringHelper.getString(""));
                            if (jsonObject != null) {
                                config.setVideoInfo(new CacheEntry(slotConfig.getSlotId() + "", adKey, "", "", itemRewardType,
                                        jsonObject.optString(StringHelper.getString("")),
                                        jsonObject.optString(StringHelper.getString(""))));
                            }
                            JSONArray bidArray = json.optJSONArray(StringHelper.getString(""));
                            BidInfo reportInfo = new BidInfo(slotKey + slotConfig.getSlotId(), adKey, "",
                                    json.optString(StringHelper.getString("")), itemRewardType,
                                    bidArray == null ? StringHelper.getString("") : bidArray.toString());
                            config.setReportInfo(reportInfo);
                        }
                        config.setAdStyleType(json.optInt(StringHelper.getString("")));
                        config.setExtraName(json.optString(StringHelper.getString(""), StringHelper.getString("")));
                        config.setCustomData(json.optString(StringHelper.getString("")));
                        config.setSubType(json.optInt(StringHelper.getString("")));
                        config.setOriginType(json.optInt(StringHelper.getString("")));
                        // Defaults to 30 * 60 * 1000 = 1800000 ms, which is 30 minutes.
                        config.setCacheTime(json.optInt(StringHelper.getString(""), 30 * 60 * 1000));
                        // Per-item cache time, show limit, click limit and day limit are pushed
                        // into the shared managers. They are keyed by slot id and the item's
                        // getTitle() value, so items with the same title overwrite each other's
                        // entries.
                        PreloadManager.getInstance().setAdCacheTime(slotConfig.getSlotId(), config.getTitle(), config.getCacheTime());
                        AdCacheManager.getInstance().setAdCacheTime(slotConfig.getSlotId(), config.getTitle(), config.getCacheTime());
                        // The show limit defaults to 1, while the click limit and the day limit
                        // below default to 0.
                        config.setShowLimit(json.optInt(StringHelper.getString(""), 1));
                        PreloadManager.getInstance().setAdShowLimit(slotConfig.getSlotId(), config.getTitle(), config.getShowLimit());
                        AdCacheManager.getInstance().setAdShowLimit(slotConfig.getSlotId(), config.getTitle(), config.getShowLimit());
                        config.setClickLimit(json.optInt(StringHelper.getString(""), 0));
                        AdCacheManager.getInstance().setAdClickLimit(slotConfig.getSlotId(), config.getTitle(), config.getClickLimit());
                        config.setDayLimit(json.optInt(StringHelper.getString(""), 0));
                        AdCacheManager.getInstance().setAdDayLimit(slotConfig.getSlotId(), config.getTitle(), config.getDayLimit());
                        // Each item inherits the slot's sortType, which was already parsed above.
                        config.setSortType(slotConfig.getSortType());
                        config.setSource(StringHelper.getString(""));
                        config.setSlotOrder(json.optInt(StringHelper.getString("")));
                        config.setRetryCount(json.optInt(StringHelper.getString("")));
                        // parseStringMap returns null for an absent or empty object, so
                        // customParams can be null.
                        config.setCustomParams(parseStringMap(json.optJSONObject(StringHelper.getString(""))));
                        // Source types 1 and 3 set closeFlag and type 2 sets hasCache. Type 100 is
                        // skipped. Every other type counts toward the price range. For example,
                        // prices 5.0, 2.0 and 8.0 give maxPrice 8.0 and minPrice 2.0.
                        if (config.getSourceType() == 1) {
                            slotConfig.setCloseFlag(true);
                        } else if (config.getSourceType() == 2) {
                            slotConfig.setHasCache(true);
                        } else if (config.getSourceType() == 3) {
                            slotConfig.setCloseFlag(true);
                        } else if (config.getSourceType() != 100) {
                            // 记录普通广告源的最高价与最低价
                            if (slotConfig.getMaxPrice() == -1.0 || slotConfig.getMaxPrice() < config.getPriceValue()) {
                                // The -1.0 check means the first ordinary item sets both bounds,
                                // whatever its price.
                                slotConfig.setMaxPrice(config.getPriceValue());
                            }
                            if (slotConfig.getMinPrice() == -1.0 || slotConfig.getMinPrice() > config.getPriceValue()) {
                                slotConfig.setMinPrice(config.getPriceValue());
                            }
                        }
                        config.setRequestExtra(json.optString(StringHelper.getString("")));
                        array.add(config);

                    } catch (JSONException e) {
                        // Only JSONException is caught. Any other exception thrown while building
                        // an item leaves the loop and the method.
                        LogUtils.logException(e);
                    }
                }
            }
            // Sorts by AdInfo2's own ordering before grouping. The grouping setters merge only
            // consecutive equal priorities.
            Collections.sort(array);
            // adChannel 3 selects the grouping in which each type-0 item forms its own group. The
            // parser's default adChannel is 1, which uses plain group-priority grouping.
            if (slotConfig.isChannelSort()) {
                slotConfig.setSortedItemList(array);
            } else {
                slotConfig.setItemList(array);
            }
        } else {
            slotConfig = null;
        }
        return slotConfig;
    }

    /**
     * Default cache time per sort type: 10000 ms for types 1, 2 and 5 and for unknown types, 5000
     * ms for type 3, and 600000 ms for types 7 and 8.
     */
    public static Long defaultTimeoutFor(int type) {
        switch (type) {
            case 1:
            case 5:
            case 2:
                return 10 * 1000L;
            case 3:
                return 5 * 1000L;
            case 7:
            case 8:
                return 60 * 10 * 1000L;
            default:
                return 10 * 1000L;
        }
    }

    /**
     * Returns null for a null or empty string and for text that is not a JSON object. Otherwise it
     * parses with isCache true, so no ad-key mapping is written to SlotCacheManager.
     */
    public static AdSlotConfig fromJsonString(String json) {
        if (TextUtils.isEmpty(json)) {
            Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
            return null;
        }
        JSONObject object = null;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            LogUtils.logException(e);
            return null;
        }
        return parseConfig(object, true);
    }

    /**
     * Copies only entries whose key and string value are both non-empty. A null input, an empty
     * result or any exception during iteration returns null rather than an empty map.
     */
    public static Map<String, String> parseStringMap(JSONObject map) {
        if (map == null) {
            return null;
        }
        Map<String, String> stringMap = new HashMap<>();
        try {
            Iterator<String> iterator = map.keys();
            if (iterator == null) return null;
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = map.optString(key);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    stringMap.put(key, value);
                }
            }
        } catch (Exception e) {
            return null;
        }
        if (stringMap.size() == 0) return null;
        return stringMap;
    }

    /**
     * Default expire interval per sort type: 1000 ms for types 1 and 5, and 0 for every other
     * type.
     */
    public static Long defaultIntervalFor(int sortType) {
        switch (sortType) {
            case 1:
            case 5:
                return 1000L;
            case 7:
            case 8:
                return 0L;
            case 2:
            case 3:
            default:
                return 0L;
        }
    }

    public int getSortFlag() {
        return sortFlag;
    }

    /**
     * Linear search for the first item whose getTitle() equals the given text. It returns null for
     * an empty title, an empty list or no match.
     */
    public AdInfo2 findItemByKey(String title) {
        if (TextUtils.isEmpty(title)) return null;
        if (itemList == null || itemList.size() == 0) return null;
        for (AdInfo2 adInfo2 : itemList) {
            if (title.equals(adInfo2.getTitle()))
                return adInfo2;
        }
        return null;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public double getBidFloor() {
        return bidFloor;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public void setMaxWaitTime(long maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public int getSortType() {
        return sortType;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public long getMinInterval() {
        return minInterval;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setBidFlag(int bidFlag) {
        this.bidFlag = bidFlag;
    }

    public void setExpireInterval(long expireInterval) {
        this.expireInterval = expireInterval;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    /**
     * Shallow copy. itemList, itemsByGroup, itemsByType, groupKeys and extraParams get new
     * containers, but the AdInfo2 items, the inner group lists, reportInfo, videoInfo and rawJson
     * are shared with this config.
     */
    public AdSlotConfig copyConfig() {
        // Fields are assigned directly, so the setters' clamps do not run again. The request-type,
        // timeout and waterfall fields are not copied and keep their defaults.
        AdSlotConfig adSlotConfig = new AdSlotConfig();
        adSlotConfig.slotId = slotId;
        adSlotConfig.sortType = sortType;
        adSlotConfig.bidType = bidType;
        adSlotConfig.expireInterval = expireInterval;
        adSlotConfig.loadTime = loadTime;
        adSlotConfig.cacheTime = cacheTime;
        adSlotConfig.timeoutMillis = timeoutMillis;
        adSlotConfig.placementName = placementName;
        adSlotConfig.maxWaitTime = maxWaitTime;
        adSlotConfig.showCount = showCount;
        adSlotConfig.extraInfo = extraInfo;
        adSlotConfig.loadMode = loadMode;
        adSlotConfig.adMode = adMode;
        adSlotConfig.groupName = groupName;
        adSlotConfig.reservedMode = reservedMode;
        adSlotConfig.reservedType = reservedType;
        adSlotConfig.groupId = groupId;
        adSlotConfig.scene = scene;
        adSlotConfig.requestTime = requestTime;
        adSlotConfig.ruleType = ruleType;
        adSlotConfig.weight = weight;
        adSlotConfig.adChannel = adChannel;
        adSlotConfig.loadType = loadType;
        adSlotConfig.rateLimit = rateLimit;
        adSlotConfig.reserveCount = reserveCount;
        adSlotConfig.retryLimit = retryLimit;
        adSlotConfig.bidFlag = bidFlag;
        adSlotConfig.reportInfo = reportInfo;
        adSlotConfig.videoInfo = videoInfo;
        adSlotConfig.rewardType = rewardType;
        adSlotConfig.hasCache = hasCache;
        adSlotConfig.closeFlag = closeFlag;
        adSlotConfig.rawJson = rawJson;
        adSlotConfig.maxPrice = maxPrice;
        adSlotConfig.tierCount = tierCount;
        // Wraps the items in a new CopyOnWriteArrayList, whatever list type this config holds.
        adSlotConfig.itemList = new CopyOnWriteArrayList<>(itemList);
        adSlotConfig.itemsByGroup = new HashMap<>(itemsByGroup);
        adSlotConfig.groupCount = groupCount;
        adSlotConfig.groupKeys = new ArrayList<>(groupKeys);
        adSlotConfig.extraParams = new HashMap<>(extraParams);
        adSlotConfig.itemsByType = new HashMap<>(itemsByType);
        adSlotConfig.sortFlag = sortFlag;
        adSlotConfig.loadCount = loadCount;
        adSlotConfig.minPrice = minPrice;
        adSlotConfig.minInterval = minInterval;
        adSlotConfig.bidFloor = bidFloor;
        adSlotConfig.sampleRate = sampleRate;
        adSlotConfig.limitCount = limitCount;
        adSlotConfig.minLevel = minLevel;
        adSlotConfig.extraFlag = extraFlag;

        return adSlotConfig;
    }

    public void setReserveCount(int reserveCount) {
        this.reserveCount = reserveCount;
    }

    @Override
    public Object clone() {
        // Delegates to copyConfig without calling Object.clone, so the same shallow-copy rules
        // apply.
        return copyConfig();
    }

    public int getAdMode() {
        return adMode;
    }

    public void setSampleRate(double sampleRate) {
        // Out-of-range values are replaced, not capped: 0.05 and 1.5 both become 0.1, while 0.5 is
        // kept.
        this.sampleRate = sampleRate < 0.1 || sampleRate > 1.0 ? 0.1 : sampleRate;
    }

    public void setAdMode(int adMode) {
        this.adMode = adMode;
    }

    public void setMinInterval(long minInterval) {
        // Raises short intervals to 1000 ms. For example, 200 becomes 1000 and 2500 stays 2500.
        this.minInterval = minInterval < 1000L ? 1000L : minInterval;
    }

    public void setReportInfo(BidInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    public void setVideoInfo(CacheEntry videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * The caller's list is stored as is, so after parseConfig itemList is the parser's ArrayList,
     * not a CopyOnWriteArrayList. groupItems runs first and fills itemsByType.
     */
    public void setItemList(List<AdInfo2> itemList) {
        this.groupItems(itemList);
        this.itemList = itemList;
        // With a null list, itemList becomes null but itemsByGroup, groupKeys, groupCount and
        // tierCount keep their earlier values.
        if (itemList == null) return;
        groupCount = 0;
        itemsByGroup.clear();
        groupKeys.clear();
        tierCount = this.itemList.size();
        int lastGroup = -1000;
        for (int i = 0; i < this.itemList.size(); i++) {
            AdInfo2 config = itemList.get(i);
            if (config != null) {
                List<AdInfo2> temp;
                // A change in group priority opens a new group and bumps groupCount. Priorities
                // [1,1,2] give groupCount 2 and {1:[a,b], 2:[c]}.
                if (config.getGroupPriority() != lastGroup) {
                    groupCount++;
                    temp = new ArrayList<>();
                    lastGroup = config.getGroupPriority();
                } else {
                    temp = itemsByGroup.get(lastGroup);
                }
                if (temp != null) {
                    temp.add(config);
                    itemsByGroup.put(lastGroup, temp);
                }
            }
        }
        groupKeys.addAll(itemsByGroup.keySet());
    }

    public void setRawJson(JSONObject rawJson) {
        this.rawJson = rawJson;
    }

    public void setHasCache(boolean hasCache) {
        this.hasCache = hasCache;
    }

    public int getReserveCount() {
        return reserveCount;
    }

    public int getTierCount() {
        return tierCount;
    }

    /**
     * Copies the slot settings and itemsByType like copyConfig does. However, itemList,
     * itemsByGroup and groupKeys stay empty, groupCount and tierCount stay 0, maxPrice stays -1.0,
     * hasCache and closeFlag stay false, and rawJson stays null.
     */
    public AdSlotConfig copyConfigWithTrace() {
        List<String> steps = ListUtils.newList();
        AdSlotConfig adSlotConfig = new AdSlotConfig();
        adSlotConfig.slotId = slotId;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.sortType = sortType;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.bidType = bidType;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.expireInterval = expireInterval;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.loadTime = loadTime;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.cacheTime = cacheTime;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.timeoutMillis = timeoutMillis;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.placementName = placementName;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.maxWaitTime = maxWaitTime;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.showCount = showCount;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.extraInfo = extraInfo;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.loadMode = loadMode;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.adMode = adMode;
        adSlotConfig.groupName = groupName;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.reservedMode = reservedMode;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.reservedType = reservedType;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.groupId = groupId;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.scene = scene;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.requestTime = requestTime;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.ruleType = ruleType;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.weight = weight;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.adChannel = adChannel;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.loadType = loadType;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.rateLimit = rateLimit;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.reserveCount = reserveCount;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.retryLimit = retryLimit;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.bidFlag = bidFlag;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.minLevel = minLevel;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.limitCount = limitCount;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.reportInfo = reportInfo;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.videoInfo = videoInfo;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.rewardType = rewardType;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.minInterval = minInterval;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.bidFloor = bidFloor;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.sampleRate = sampleRate;
        ListUtils.add(steps, StringHelper.getString(""));
        adSlotConfig.extraParams = new HashMap<>(extraParams);
        adSlotConfig.sortFlag = sortFlag;
        adSlotConfig.loadCount = loadCount;
        adSlotConfig.minPrice = minPrice;
        adSlotConfig.itemsByType = new HashMap<>(itemsByType);
        ListUtils.addChecked(steps, StringHelper.getString(""));
        adSlotConfig.extraFlag = extraFlag;
        ListUtils.add(steps, StringHelper.getString(""));
        return adSlotConfig;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public String getSlotId() {
        return slotId;
    }

    public BidInfo getReportInfo() {
        return reportInfo;
    }

    public void setRateLimit(int rateLimit) {
        this.rateLimit = rateLimit;
    }

    /**
     * Caps at 1000 and treats non-positive values as 1000. For example, 50 gives 50, 5000 gives
     * 1000, and 0 or -3 give 1000.
     */
    public int getSafeLoadCount() {
        int min = Math.min(loadCount, 1000);
        return min > 0 ? min : 1000;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public void setBidFloor(double bidFloor) {
        // Out-of-range values fall back to 0.01 instead of being capped: 2.5 becomes 0.01 and 0.3
        // is kept.
        this.bidFloor = bidFloor < 0.01 || bidFloor > 1.0 ? 0.01 : bidFloor;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Used when isChannelSort is true. groupItemsByType fills itemsByType first. The same null
     * rule as setItemList applies: the old grouping state is kept.
     */
    public void setSortedItemList(List<AdInfo2> itemList) {
        this.groupItemsByType(itemList);
        this.itemList = itemList;
        if (itemList == null) return;
        groupCount = 0;
        itemsByGroup.clear();
        groupKeys.clear();
        tierCount = this.itemList.size();
        int lastGroup = -1000;
        for (int i = 0; i < this.itemList.size(); i++) {
            AdInfo2 config = itemList.get(i);
            if (config != null) {
                List<AdInfo2> temp;
                // 类型为 0 的广告源按类型优先级单独成组
                if (config.getSourceType() == 0) {
                    groupCount++;
                    temp = new ArrayList<>();
                    lastGroup = config.getTypePriority();
                } else if (config.getGroupPriority() != lastGroup) {
                    groupCount++;
                    temp = new ArrayList<>();
                    lastGroup = config.getGroupPriority();
                } else {
                    temp = itemsByGroup.get(lastGroup);
                }
                if (temp != null) {
                    temp.add(config);
                    itemsByGroup.put(lastGroup, temp);
                }
            }
        }
        groupKeys.addAll(itemsByGroup.keySet());
    }

    public void setCloseFlag(boolean closeFlag) {
        this.closeFlag = closeFlag;
    }

    public long getMaxWaitTime() {
        return maxWaitTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public boolean isHasCache() {
        return hasCache;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setExtraFlag(int extraFlag) {
        this.extraFlag = extraFlag;
    }

    public int getMinLevel() {
        int minLevel = this.minLevel;
        // Floors the level at 2. A stored 1 reads as 2, and a stored 4 reads as 4.
        if (minLevel < 2) {
            return 2;
        }
        return minLevel;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public boolean isChannelSort() {
        // True only for adChannel 3. This choice picks the type-aware grouping in parseConfig.
        return adChannel == 3;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public boolean isBidFlag() {
        return bidFlag == 1;
    }

    public long getExpireInterval() {
        return expireInterval;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public Map<Integer, List<AdInfo2>> getItemsByType() {
        return itemsByType;
    }

    public int getAdChannel() {
        return adChannel;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public int getLoadType() {
        return loadType;
    }

    public boolean isCloseFlag() {
        return closeFlag;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public boolean isRewardType() {
        return rewardType == 1;
    }

    @Override
    public String toString() {
        // Builds a single-line description from the slot id, the channel-sort flag, the cache and
        // close flags, the timings, the item list, the groups and the counts. It is meant for
        // logging.
        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        builder.append(slotId);
        builder.append('\'');
        builder.append(StringHelper.getString(""));
        builder.append(isChannelSort());
        builder.append(StringHelper.getString(""));
        UiStringHelper.appendBooleanAndDecodedString(builder, hasCache, "");
        UiStringHelper.appendBooleanAndDecodedString(builder, closeFlag, "");
        UiStringHelper.appendIntAndDecodedTail(builder, sortType, "");
        UiStringHelper.appendIntAndDecodedTail(builder, bidType, "");
        UiStringHelper.appendLongAndDecodedString(builder, expireInterval, "");
        UiStringHelper.appendLongAndDecodedString(builder, loadTime, "");
        UiStringHelper.appendLongAndDecodedString(builder, cacheTime, "");
        builder.append(itemList);
        builder.append(StringHelper.getString(""));
        builder.append(itemsByGroup);
        builder.append(StringHelper.getString(""));
        builder.append(groupKeys);
        builder.append(StringHelper.getString(""));
        builder.append(maxPrice);
        builder.append(StringHelper.getString(""));
        UiStringHelper.appendIntAndDecodedTail(builder, groupCount, "");
        UiStringHelper.appendIntAndDecodedTail(builder, tierCount, "");
        UiStringHelper.appendDecodedTwoStrings(builder, extraInfo, "");
        UiStringHelper.appendIntAndDecodedTail(builder, reserveCount, "");
        return UiStringHelper.appendCharAndBuild(builder, retryLimit, '}');
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    // 支持聚合的时候进行服务端和本地的规则判定
    public int resolveRuleType(int adn) {
        // Only sort flag 2 consults AdLoadHelper. The helper's value replaces ruleType only when
        // both are non-zero. For example, ruleType 1 with a helper value of 3 returns 3, while
        // ruleType 0 returns 0 whatever the helper gives.
        if (getSortFlag() == 2) {
            int reqTime = AdLoadHelper.getRequestTimeout(slotId, adn, getExtraParams());
            if (ruleType != 0 && reqTime != 0) {
                return reqTime;
            }
        }
        return ruleType;
    }

    public CacheEntry getVideoInfo() {
        return videoInfo;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public String getPlacementName() {
        return placementName;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public int getRateLimit() {
        return rateLimit;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public List<AdInfo2> getItemList() {
        return itemList;
    }

    public Map<Integer, List<AdInfo2>> getItemsByGroup() {
        // Returns a new map with a new list per key, so callers can change it without touching
        // this config. The AdInfo2 items are still shared.
        Map<Integer, List<AdInfo2>> map = new HashMap<>();
        Map<Integer, List<AdInfo2>> itemsByGroup = this.itemsByGroup;
        if (itemsByGroup != null) {
            for (Map.Entry<Integer, List<AdInfo2>> entry : itemsByGroup.entrySet()) {
                List<AdInfo2> itemList = entry.getValue();
                List<AdInfo2> newList = new ArrayList<>(itemList);
                map.put(entry.getKey(), newList);
            }
        }
        return map;
    }

    public int getExtraFlag() {
        return extraFlag;
    }

    public double getWeight() {
        return weight;
    }

    public void setAdChannel(int adChannel) {
        this.adChannel = adChannel;
    }

    public List<Integer> getGroupKeys() {
        return groupKeys;
    }

    public String getGroupName() {
        return groupName;
    }
    // Members that callers use and this piece lacks: plain values.
    public java.util.List<AdnSlotItem> getAdnItems() { return null; }
    public java.lang.Object getMaxRatio() { return null; }
    public java.lang.Object getMinRatio() { return null; }
    public java.lang.Object getStrategy() { return null; }
    // (end of added members)

    public String getConfigId() {
        // The config id is the slot's group id.
        return getGroupId();
    }

    public List<AdInfo2> getNetworkList() {
        // Returns the live item list, not a copy.
        return itemList;
    }

    // The slot's bidding network items (ad type 1).
    public List<AdInfo2> getBidderList() {
        List<AdInfo2> bidders = new ArrayList<>();
        // Builds a new list on each call, so changes to the result do not reach itemList.
        for (AdInfo2 item : itemList) {
            if (item != null && item.getAdType() == 1) {
                bidders.add(item);
            }
        }
        return bidders;
    }

    // The request type and the layer and bidding timeouts of a config built for one ad network.
    public int requestType;
    public long layerTimeout;
    public long biddingTimeout;

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setLayerTimeout(long layerTimeout) {
        this.layerTimeout = layerTimeout;
    }

    public void setBiddingTimeout(long biddingTimeout) {
        this.biddingTimeout = biddingTimeout;
    }

    /**
     * These two timeouts are only set through their setters and are not copied by copyConfig or
     * copyConfigWithTrace.
     */
    public long getLevelTimeout() {
        return layerTimeout;
    }

    public long getServerBidTimeout() {
        return biddingTimeout;
    }

    // The slot's network item of an ad-network slot id.
    public AdInfo2 getSlotConfig(String adnSlotId) {
        // Returns the first item whose network slot id matches. TextUtils.equals treats two nulls
        // as equal, so a null argument matches an item with a null slot id. It returns null when
        // nothing matches.
        for (AdInfo2 item : itemList) {
            if (item != null && TextUtils.equals(item.getSlotIdValue(), adnSlotId)) {
                return item;
            }
        }
        return null;
    }
    // The waterfall values a mediation request carries; the config parser sets none of them.
    public int waterfallId;
    public String waterfallVersion;
    public String segmentId;
    public String ruleId;
    public String experimentId;

    public int getWaterfallId() {
        return waterfallId;
    }

    public String getWaterfallVersion() {
        return waterfallVersion;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getExperimentId() {
        return experimentId;
    }

    // The slot's extra JSON as the server sent it.
    public String getExtraJson() {
        return extraInfo;
    }

    // A bid type other than the parser's default (1) mixes bidding sources into the waterfall; no setting sorts a
    // slot's sources by price alone.
    public boolean isMixedBidding() {
        return bidType != 1;
    }

    public boolean isSortByEcpm() {
        return false;
    }
}
