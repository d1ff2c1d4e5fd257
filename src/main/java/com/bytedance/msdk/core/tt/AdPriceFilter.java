/*
 * Picks which ad items of a slot to use, based on a target price from the stats cache and the
 * network's strategy. filterAds reads the strategy's floor, ceiling and level. It then derives tar
 * from computeStats for sort flags 3 and 4, or from stat value 3 for flag 2. When the strategy is
 * valid and tar is positive, it collects items in one of two ways. Type 1 uses a price window
 * built from multipliers (collectAdsInPriceRange). Type 2 uses neighbouring price tiers
 * (collectIfEligible, then collectAdsByThreshold). Results and bounds go into the config's extra
 * params, which AdLoadHelper reads back, and an empty selection falls back to the config's item
 * list.
 */
package com.bytedance.msdk.core.tt;

import android.text.TextUtils;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdRecord;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.adinfo.AdStrategy;
import com.bytedance.msdk.core.util.ListSorter;
import com.bytedance.msdk.util.Logger2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.core.StringHelper;

public class AdPriceFilter {

    /**
     * The 0.0 bounds reach only computeStats, which filterAds calls for sort flags 3 and 4.
     */
    public static List<AdInfo2> getSortedAds(AdSlotConfig config, String adn) {
        return filterAds(config, adn, 0.0, 0.0);
    }

    public static List<AdInfo2> filterAds(AdSlotConfig config, String adn, double min, double max) {
        CopyOnWriteArrayList<AdInfo2> targetList;

        // A null result makes resolveAdInfo return the caller's config unchanged.
        if (config == null || TextUtils.isEmpty(adn)) return null;
        targetList = new CopyOnWriteArrayList<>();

        // 根据策略获取匹配结果
        AdStrategy strategy = AdManager.getInstance().getStrategy(adn);
        // Without a strategy, tar stays 0, nothing is collected, no extras are written, and the
        // config's item list is returned.
        double tar = 0.0d;
        double max_level = 0.0d;
        double min_level = 0.0d;
        int level = 0;
        if (null != strategy) {
            min_level = strategy.getBidFloor();
            max_level = strategy.getBidCeiling();
            level = strategy.getLevel();
            if (config.getSortFlag() == 3 || config.getSortFlag() == 4) {
                // res[0] becomes the target price, and res[1] is stored in the extras as an int
                // count.
                double[] res = DefaultStatsCache.getInstance().computeStats(config.getSortFlag(), min , max, config.getPlacementName(), adn);
                tar = res[0];
                int size = (int) res[1];
                config.getExtraParams().put(StringHelper.getString(""), size);
            } else if (config.getSortFlag() == 2) {
                // This is the same stat value getRequestTimeout uses.
                tar = DefaultStatsCache.getInstance().getStatValue(3, adn, level);
            }
            // An invalid strategy or a non-positive tar skips collection, but the extras below are
            // still written.
            if (!strategy.isInvalid()
                    && tar > 0) {
                // For type 1, the floor becomes the lower multiplier and the ceiling the upper
                // one. For type 2, the floor becomes the tier count below and the ceiling the
                // count above.
                if (strategy.getType() == 1) {
                    collectAdsInPriceRange(tar, min_level, max_level, config, targetList);
                } else if (strategy.getType() == 2) {
                    collectIfEligible(tar, min_level, max_level, config, targetList);
                }
                // Records are keyed by sort type, and the first with ratio < tar <= price is
                // stored for updateBidderPrices.
                List<AdRecord> records = AdManager.getInstance().getRecords(String.valueOf(config.getSortType()));
                if (null != records) {
                    for (AdRecord record : records) {
                        if (tar > record.getRatio() && tar <= record.getPrice()) {
                            config.getExtraParams().put(StringHelper.getString(""), record);
                            break;
                        }
                    }
                }
            }
            config.getExtraParams().put(StringHelper.getString(""), strategy.getLabel());
            config.getExtraParams().put(StringHelper.getString(""), tar);
            // Stores 1 if anything was collected and 0 otherwise.
            config.getExtraParams().put(StringHelper.getString(""), targetList.size() == 0 ? 0 : 1);
            config.getExtraParams().put(StringHelper.getString(""), config.getSortFlag());
        }


        // 打印出有效的目标广告位
         if (Logger2.isLoggingEnabled()) {
            // When logging is on, each selected item's title and sort order is logged.
            if (targetList.size() != 0) {
                for (int i = 0; i < targetList.size(); i++) {
                    Logger2.logVerbose(StringHelper.getString(""),
                            new StringBuilder(StringHelper.getString(""))
                                    .append(targetList.get(i).getTitle()).append(StringHelper.getString("")).append(targetList.get(i).getSortOrder())
                                    .toString());
                }
            } else {
                Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
            }
        }

        // 没有找到对应的实例则返回用户配置的默认结果
        if (targetList.size() != 0) {
            // The returned list is the CopyOnWriteArrayList built here; the fallback is the
            // config's own list object.
            return targetList;
        } else {
            return config.getItemList();
        }
    }

    /**
     * 价格不低于最小金额时按档位收集广告；价格高于最大金额且无向上档位时收集全部广告
     *
     * @param low    价格
     * @param min_value 向下扩展的档位数
     * @param targetList 存放返回的所有符合上述条件的广告
     */
    public static void collectIfEligible(double low, double min_value,
                                         double max_value, AdSlotConfig config, List<AdInfo2> targetList) {
        // A zero tier count below returns without adding anything.
        if (config == null || min_value == 0.0d) {
            return;
        }

        // A target under the slot's minimum price adds nothing.
        if (low < config.getMinPrice()) {
            return;
        }
        // Above the slot's maximum with no positive tier count above, every item is taken. For
        // example, with max price 10, tar 12 and max_value 0, the whole item list is added.
        if (low > config.getMaxPrice() && max_value <= 0) {
            targetList.addAll(config.getItemList());
            return;
        }
        collectAdsByThreshold(config, low, min_value, max_value, targetList);
    }

    /**
     * 收集满足条件价格的广告位
     *
     * @param config 用户配置的广告位
     * @param tar    媒体价格
     * @param lower  向下扩展的档位数
     * @param upper  向上扩展的档位数
     * @param list   存放最终结果
     */
    public static void collectAdsByThreshold(AdSlotConfig config, double tar, double lower,
                                             double upper, List<AdInfo2> list) {
        // 如果广告位按照价格定义了, 找邻节点
        Map<Integer, List<AdInfo2>> map = config.getItemsByType();
        if (map != null) {
            // Groups under keys of 0 or less are added outright, and only positive keys become
            // tiers.
            List<Integer> keys = new ArrayList<>(map.keySet());
            List<Integer> priceKeys = new ArrayList<>();
            // 收集 key 不大于 0 的所有广告
            for (int i = 0; i < keys.size(); i++) {
                if (keys.get(i) > 0) {
                    priceKeys.add(keys.get(i));
                } else {
                    List<AdInfo2> arrays = map.get(keys.get(i));
                    if (arrays != null) {
                        list.addAll(arrays);
                    }
                }
            }

            // Tier indexes below refer to the order ListSorter gives.
            ListSorter.sortList(priceKeys);

            int maxIndex = priceKeys.size();
            // With no positive tiers, only the non-positive groups are added and no price extras
            // are written.
            if (maxIndex <= 0) return;

            // minIndex -1 and maxIndexin equal to maxIndex mean that no range has been found yet.
            int minIndex = -1;
            int maxIndexin = maxIndex;

            // In each tier, the first type 0 item whose price, rounded HALF_UP to cents, is at
            // most tar sets the range; items priced above tar are skipped. A price of 2.345 rounds
            // to 2.35, so a tar of 2.35 counts as equal. minIndex is set only once, by the first
            // tier that matches.
            for (int i = 0; i < priceKeys.size(); i++) {
                double position = i;
                List<AdInfo2> arrays = map.get(priceKeys.get(i));
                if (arrays != null) {
                    for (int j = 0; j < arrays.size(); j++) {
                        AdInfo2 tmp = arrays.get(j);
                        if (tmp != null && tmp.getAdType() == 0) {
                            double key = tmp.getTotalPrice();
                            BigDecimal bigDecimal = BigDecimal.valueOf(key);
                            bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);// 保留两位小数
                            key = bigDecimal.doubleValue();
                            int upperKey;
                            if (tar == key) {
                                if (minIndex < 0) {
                                    // With an exact match at index 2 and lower 1 and upper 1,
                                    // minIndex is 1 and upperKey is 3, so tiers 1 to 3 are used.
                                    minIndex = Math.max((int) (position - lower), 0);
                                }
                                if (maxIndexin != maxIndex && tar != key) {
                                    break;
                                }
                                if (upper <= 0) {
                                    maxIndexin = maxIndex - 1;
                                    break;
                                }
                                upperKey = (int) (position + upper);
                            } else {
                                if (!(tar > key)) {
                                    continue;
                                }
                                // If the first match below tar is at index 2 with lower 1 and
                                // upper 1, the midpoint is 1.5. minIndex becomes ceil(0.5) = 1,
                                // and upperKey becomes floor(2.5) = 2.
                                if (minIndex < 0) {
                                    // 取当前档位与前一档位的中点
                                    minIndex =
                                            Math.max(
                                                    (int)
                                                            Math.ceil(
                                                                    ((position - 1.0d + position) / 2.0)
                                                                            - lower),
                                                    0);
                                }
                                if (maxIndexin != maxIndex) {
                                    break;
                                }
                                // A non-positive upper extends the range to the last tier.
                                if (upper <= 0) {
                                    maxIndexin = maxIndex - 1;
                                    break;
                                }
                                upperKey =
                                        (int)
                                                Math.floor(
                                                        ((position - 1.0d + position) / 2.0) + upper);
                            }
                            // Capped at the last tier index.
                            maxIndexin = Math.min(upperKey, maxIndex - 1);
                            break;
                        }
                    }
                }
            }

            // If no tier matched, the range becomes every tier from 0 to the last.
            if (minIndex < 0) {
                minIndex = 0;
            }
            if (maxIndexin >= maxIndex) {
                maxIndexin = maxIndex - 1;
            }

            // -1 marks "no price seen". top ends as the highest price in the first collected tier,
            // and max and min use unrounded prices across all collected tiers.
            double top = -1.0;
            double max = -1.0;
            double min = -1.0;
            for (int i = minIndex; i <= maxIndexin; i++) {
                List<AdInfo2> arrays = map.get(priceKeys.get(i));
                if (arrays != null && arrays.size() != 0) {
                    for (int j = 0; j < arrays.size(); j++) {
                        AdInfo2 value = arrays.get(j);
                        if (value != null) {
                            if (max < value.getTotalPrice()
                                    || max == -1.0d) // 取策略匹配结果index集合内最大媒体价格
                            {
                                max = value.getTotalPrice();
                            }
                            if (min > value.getTotalPrice()
                                    || min == -1.0d) // 取策略匹配结果index集合内最小媒体价格
                            {
                                min = value.getTotalPrice();
                            }
                            list.add(value);
                            if (i == minIndex) // 判断是否是母节点
                            {
                                top = max;
                            }
                        }
                    }
                }
            }
            // AdLoadHelper later reads price entries like these as Double and applies them as the
            // copy's max and min price.
            config.getExtraParams().put(StringHelper.getString(""), top); // 策略匹配结果时母节点的媒体价格
            config.getExtraParams().put(StringHelper.getString(""), max);
            config.getExtraParams().put(StringHelper.getString(""), min);
        }
    }

    /**
     * 收集满足条件价格的广告
     *
     * @param low    媒体价格
     * @param lower  价格上限的乘数因子
     * @param upper  价格下限的乘数因子
     * @param config 用户配置的广告位
     * @param list   存放最终结果
     */
    public static void collectAdsInPriceRange(double low, double lower,
                                              double upper, AdSlotConfig config, List<AdInfo2> list) {
        // The lower factor sets the ceiling and the upper factor sets the floor, so lower must be
        // at least upper and positive.
        if (lower < upper || lower <= 0) return;
        if (low < config.getMinPrice()) {
            return;
        }
        // This is the same fallback as collectIfEligible: above the slot's maximum with no
        // positive upper factor, every item is taken.
        if (low > config.getMaxPrice() && upper <= 0) {
            list.addAll(config.getItemList());
            return;
        }

        // With low 10, lower 1.2 and upper 0.8, the ceiling is 12.00 and the floor 8.00, both
        // rounded HALF_UP to cents.
        BigDecimal bigDecimalLow = BigDecimal.valueOf(low * lower);
        bigDecimalLow = bigDecimalLow.setScale(2, RoundingMode.HALF_UP);
        double priceCeiling = bigDecimalLow.doubleValue();

        BigDecimal bigDecimalUpper = BigDecimal.valueOf(low * upper);
        bigDecimalUpper = bigDecimalUpper.setScale(2, RoundingMode.HALF_UP);
        double priceFloor = bigDecimalUpper.doubleValue();

        // The item list and its entries must be non-null, because each entry's ad type is read
        // without a check.
        List<AdInfo2> arrays = config.getItemList();

        double max = -1.0;
        double min = -1.0;
        for (int i = 0; i < arrays.size(); i++) {
            AdInfo2 value = arrays.get(i);
            if (value.getAdType() == 0) {
                BigDecimal bigDecimal = BigDecimal.valueOf(value.getTotalPrice());
                bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);// 保留两位小数
                double tmpkey = bigDecimal.doubleValue();
                // A type 0 item is kept only if its cent-rounded price is within [floor, ceiling].
                // An item at 9.995 rounds to 10.00 and is kept.
                if (!(tmpkey <= priceCeiling) || !(tmpkey >= priceFloor)) {
                    continue;
                }
                // max and min track unrounded prices of the type 0 items inside the window.
                if (max == -1.0d || max < value.getTotalPrice()) // 取策略匹配结果index集合内最大媒体价格
                {
                    max = value.getTotalPrice();
                }
                if (min == -1.0d || min > value.getTotalPrice()) // 取策略匹配结果index集合内最小媒体价格
                {
                    min = value.getTotalPrice();
                }
            }
            list.add(value);
        }
        // max and min stay -1 when no type 0 item fell inside the window; the ceiling is stored as
        // well.
        config.getExtraParams().put(StringHelper.getString(""), max);
        config.getExtraParams().put(StringHelper.getString(""), min);
        config.getExtraParams().put(StringHelper.getString(""), priceCeiling);
    }
}
