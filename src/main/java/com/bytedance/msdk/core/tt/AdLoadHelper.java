/*
 * Applies a per-network pricing strategy to ad slot configurations and routes bid, price and event
 * data into stats caches. When resolveAdInfo is called with type 100, it runs the AdPriceFilter
 * selection, puts the filtered list and price bounds into a config copy, and stores that copy in
 * requestCache by slot id. A later call with type 101 returns the stored copy. The reporting
 * methods do nothing while AdManager is disabled, and several of them choose StatsManager or
 * DefaultStatsCache by the slot's sort flag. getRequestTimeout reads the same strategy and stat
 * cache to pick a timeout.
 */
package com.bytedance.msdk.core.tt;

import android.text.TextUtils;

import com.bytedance.msdk.config3.AdConfigManager;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdRecord;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.adinfo.AdStrategy;
import com.bytedance.msdk.report.ReportBuilder;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * msdk ad load helper
 */
public class AdLoadHelper {
    /**
     * Shared between threads through ConcurrentHashMap. Only resolveAdInfo type 100 writes it and
     * only type 101 reads it. An entry is replaced for each slot id and is never removed here.
     */
    public static final Map<String, AdSlotConfig> requestCache = new ConcurrentHashMap<>();

    /**
     * 获取广告请求超时时间
     *
     * @param adType ad type
     * @param map 用于记录命中的超时时间
     * @return 广告请求超时时间
     */
    public static int getRequestTimeout(String adn, int adType, Map<String, Object> map) {
        // Only ad type 1 with a non-empty network id can get a strategy timeout; a result of 0
        // means no override.
        if (TextUtils.isEmpty(adn) || adType != 1) {
            return 0;
        }

        // 根据策略获取匹配结果
        AdStrategy strategy = AdManager.getInstance().getStrategy(adn);
        if (strategy == null) {
            return 0;
        }

        int level = strategy.getLevel();
        String label = strategy.getLabel();
        // A strategy without a positive level or a label gives no timeout.
        if (level <= 0 || TextUtils.isEmpty(label)) {
            return 0;
        }
        // tar is stat value 3 for this network and level. A record matches when ratio < tar <=
        // price, and the first match wins. For example, tar 5.0 against records (ratio 0, price 3)
        // and (ratio 3, price 8) picks the second, and the timeout is the strategy's extra int
        // under that record's priority.
        double tar = DefaultStatsCache.getInstance().getStatValue(3, adn, level);
        int tmout = 0;
        List<AdRecord> records = AdManager.getInstance().getRecords(String.valueOf(adType));
        if (null != records && records.size() > 0) {
            for (AdRecord record : records) {
                if (tar > record.getRatio() && tar <= record.getPrice()) {
                    tmout = strategy.getExtraInt(String.valueOf(record.getPriority()));
                    // The picked value goes into the caller's map before the range check, so the
                    // map can hold a value that is not returned; map must be non-null once a
                    // record matches.
                    map.put(StringHelper.getString(""), tmout);
                    break;
                }
            }
        }

        // 判断 10s - 180s
        if (tmout >= 10*1000 && tmout <= 180*1000) {
            return tmout;
        }
        // Values outside 10000–180000 ms, such as 5000 or 200000, fall back to 0.
        return 0;
    }

    /**
     * 媒体请求广告时，重新设置返回结果。
     *
     * @param adfuncType
     *            广告请求类型
     */
    public static AdSlotConfig resolveAdInfo(AdSlotConfig config, int adfuncType) {
        // Taken before any check so both elapsed-time entries measure from method entry.
        long startTime = System.currentTimeMillis();
        if (config == null || !AdManager.getInstance().isEnabled()) {
            return null;
        }
        // Type 101 gives the copy cached by an earlier type 100 call, or null if no such call was
        // made for this slot id.
        if (adfuncType == 101) {
            return requestCache.get(config.getSlotId());
        }

        if (adfuncType != 100)
        {
            return null;
        }

        // 处理流程
        List<AdInfo2> list = null;
        int code = -1;

        // 1 检测排序类型
        if (config.getSortFlag() != 2 && config.getSortFlag() != 3 && config.getSortFlag() != 4) return null;

        // 2 基础过滤策略
        list = AdPriceFilter.getSortedAds(config, config.getSlotId());

        // 3 监控日志
        Object codeObj = config.getExtraParams().get(StringHelper.getString(""));
        // The cast needs an Integer in the extras; code 0 makes the method return the input config
        // unchanged.
        if (codeObj != null) {
            code = (int) codeObj;
        }
        // This elapsed time is written on the caller's config, before the copy is made.
        config.getExtraParams().put(StringHelper.getString(""), System.currentTimeMillis() - startTime); // 总耗时

        // 4 集合拷贝
        if (null == list || code == 0)  {
            // A null list or code 0 returns the input object itself and caches nothing.
            return config;
        }

        AdSlotConfig finalConfig;
        // All later changes go to the object returned by copyConfig, and that object is what gets
        // cached and returned.
        finalConfig = config.copyConfig();

        // 策略筛选生效
        if (finalConfig.isChannelSort()) {
            // Channel-sorted slots get the list as their sorted list; the others have their item
            // list replaced.
            finalConfig.setSortedItemList(list);
        } else {
            finalConfig.setItemList(list);
        }

        // The filter methods store doubles under price keys, so these casts expect Double values.
        Object maxObj = finalConfig.getExtraParams().get(StringHelper.getString(""));
        Object minObj = finalConfig.getExtraParams().get(StringHelper.getString(""));

        if (maxObj != null) {
            finalConfig.setMaxPrice((double) maxObj);
        }

        if (minObj != null) {
            finalConfig.setMinPrice((double) minObj);
        }

        // Cached under the input config's slot id, which a type 101 call uses as its lookup key.
        requestCache.put(config.getSlotId(),  finalConfig);

        // A second elapsed time is written on the copy at the end.
        finalConfig.getExtraParams().put(StringHelper.getString(""), System.currentTimeMillis() - startTime); // 优选耗时
        return finalConfig;
    }


    /**
     * 上报竞得价格
     *
     * @param source0 表明source_type的调用来源
     */
    public static void reportBidPrice(int source0, String adn, int adType, double price) {
        if (!AdManager.getInstance().isEnabled()) {
            return;
        }
        // The slot is looked up by network, ad type and request type 101.
        AdSlotConfig slot = AdManager.getInstance().findSlotConfig(adn, adType, 101);
        if (slot == null) {
            return;
        }
        // With sort flag 1, only source 1 records the price into StatsManager by ad type. With
        // sort flag 2, level 2 is saved only from source 2, and any other level is saved only from
        // source 1, under the strategy's own level.
        if (slot.getSortFlag() == 1 && source0 == 1) {
            StatsManager.getInstance().recordStat(adType, price);
        } else if (slot.getSortFlag() == 2) { // 记录比价上报
            AdStrategy strategy = AdManager.getInstance().getStrategy(adn);
            if (null == strategy) return;
            if (source0 == 2 && strategy.getLevel() == 2) {
                DefaultStatsCache.getInstance().saveDoubleValue(adn, 2, price);
            } else if (source0 == 1 && strategy.getLevel() != 2) {
                DefaultStatsCache.getInstance().saveDoubleValue(adn, strategy.getLevel(), price);
            }
        }
    }

    /**
     * 存储竞价标识
     *
     * @param source0 表明source_type的调用来源
     */
    public static void putBidInfo(int source0, String adn, JSONObject bidInfo) {
        if (!AdManager.getInstance().isEnabled()) {
            return;
        }
        // Only source 2 adds the strategy label. A JSON failure is logged, and bidInfo is left
        // without the entry.
        if (source0 == 2) {
            AdStrategy strategy = AdManager.getInstance().getStrategy(adn);
            if (null == strategy) return;
            try {
                bidInfo.putOpt(StringHelper.getString(""), strategy.getLabel());
            } catch (JSONException e) {
                LogUtils.printError(e);
            }
        }
    }

    /**
     * 存储请求id
     *
     * @param source0 表明source_type的调用来源
     * @param itemList 竞价列表
     * @param extras0 广告请求参数
     */
    public static void putRequestIds(int source0, List<AdInfo2> itemList, Map<String, Object> extras0) {
        if (itemList == null || itemList.size() == 0) {
            return;
        }

        // Titles of ad type 0 items are collected in list order and null entries are skipped. The
        // array is built even when extras0 is null.
        JSONArray requestIds = new JSONArray();
        for (AdInfo2 info2 : itemList) {
            if (info2 != null && info2.getAdType() == 0) {
                requestIds.put(info2.getTitle());
            }
        }
        if (extras0 != null) {
            extras0.put(StringHelper.getString(""), requestIds);
        }
    }

    /**
     * 上报竞胜价格
     *
     * @param config 竞胜实例所在的广告位
     * @param price 价格
     * @param adn 竞胜广告设置的标识
     * @param source0 表明source_type的调用来源
     */
    public static void reportBiddingResult(AdSlotConfig config, double price, String adn, int source0) {
        if (!AdManager.getInstance().isEnabled() || null == config) {
            return;
        }
        // Flag 2 goes through reportBidPrice as source 2, so the price is saved only when the
        // strategy level is 2.
        if (config.getSortFlag() == 2) {
            reportBidPrice(2, adn, source0, price);
        } else if (config.getSortFlag() == 3 || config.getSortFlag() == 4) {
            // Flags 3 and 4 save the winning price under the slot id and placement name;
            // computeStats in AdPriceFilter also takes a placement name.
            DefaultStatsCache.getInstance().saveValueForKey(config.getSlotId(), StringHelper.getString(""), config.getPlacementName(), price);
        }
    }

    /**
     * 上报广告事件统计
     *
     * @param label 用以标识发生的事件类型
     * @param source0 表明source_type的调用来源
     */
    public static void reportAdEvent(String adn, String label, int source0, JSONObject cost) {
        if (!AdManager.getInstance().isEnabled()) {
            return;
        }
        // The slot comes from AdConfigManager with request type 101.
        AdSlotConfig slot = AdConfigManager.getInstance().getConfig(adn, source0, 101);
        if (null == slot) {
            return;
        }
        BaseStatsCache cache = null;
        // For this label, flag 1 feeds StatsManager and flag 2 feeds DefaultStatsCache; any other
        // flag returns without recording.
        if (StringHelper.getString("").equals(label)) {
            if (slot.getSortFlag() == 1) {
                cache = StatsManager.getInstance();
            } else if (slot.getSortFlag() == 2) {
                cache = DefaultStatsCache.getInstance();
            } else {
                return;
            }

            cache.putStats(String.valueOf(source0), cost, slot.getExtraParams());
        } else if (slot.getSortFlag() == 2 &&
                !StringHelper.getString("").equals(label) && !StringHelper.getString("").equals(label) &&
                !StringHelper.getString("").equals(label) && !StringHelper.getString("").equals(label)) {
            // Other labels are recorded only for flag 2, and only when the label differs from all
            // four excluded keys.
            DefaultStatsCache.getInstance().putCommonJson(String.valueOf(source0), cost, slot.getExtraParams());// 记录其他事件数据
        }
    }
    /**
     * 为各回调写入附加信息
     */
    public static void updateBidderPrices(List<AdEventCallback> callbacks
            , AdSlotConfig slot) {
        if (!AdManager.getInstance().isEnabled()) {
            return;
        }
        if (null == callbacks || slot == null) {
            return;
        }
        // Null callbacks are skipped, and each remaining callback's extras map gets one entry.
        for (AdEventCallback call0 : callbacks) {
            if (call0 == null) {
                continue;
            }
            if (slot.getSortFlag() == 1) {
                call0.getExtras().put(StringHelper.getString(""), StatsManager.getDescriptionById(slot.getSortType()));
            } else if (slot.getSortFlag() == 2) {
                // The stored object must be an AdRecord, such as the record that filterAds places
                // in the slot's extras.
                Object obj = slot.getExtraParams().get(StringHelper.getString(""));
                if (obj != null) {
                    AdRecord record = (AdRecord) obj;
                    call0.getExtras().put(StringHelper.getString(""), record.getSlotName());
                }
            }
        }
    }

    /**
     * 转发上报
     */
    public static void forwardReport(boolean hit, ReportBuilder builder
            , JSONObject hitShowMap, Map<String, Object> impMap) {
        if (builder == null || !AdManager.getInstance().isEnabled()) {
            return;
        }
        // After the null and enabled checks, the arguments are passed unchanged to StatsManager.
        StatsManager.getInstance().reportResult(hit, builder, hitShowMap, impMap);
    }
    // Members that callers use and this piece lacks: plain values.
    public static void fillReportData(java.lang.Object p0, java.lang.Object p1, java.util.HashMap p2) {}
    // (end of added members)
}
