/*
 * Helpers for the ad layer: deciding whether an ad request is filtered, building request objects,
 * keeping a per-day counter in persistent storage, formatting and showing debug toasts, and
 * ordering ad callbacks. isBlocked runs two fixed checks first; if neither matches, it passes a
 * describeRequest string and the resolved slot id to an externally set hook function, whose result
 * decides. incrementDailyCount shares the two storage keys with CacheStats, and the sort helpers
 * share the cached comparator in sortComparator, which createComparator fills and getComparator
 * reuses. Every toast method returns early unless the settings' toast switch is on, and two of
 * them also require hasCachedAds to pass.
 */
package com.bytedance.msdk.core.util;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.sdkinfo.AdTypeNames;
import com.bytedance.msdk.ads.report.AdLoaderBase;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.ToastHelper;
import com.bytedance.msdk.common.AdListSorter;
import com.bytedance.msdk.util.CacheStats;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.config2.ConfigManager;
import com.bytedance.msdk.core.provider.ProviderUtils;
import com.bytedance.msdk.util.Logger2;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;
import app.download.core.ValueSetBuilder;

/**
 * 广告逻辑通用工具类
 */
public class AdUtils {
    /**
     * Cached comparator, null until createComparator runs; after that getComparator returns this
     * instance instead of building a new one.
     */
    public static Comparator<AdEventCallback> sortComparator;

    // 当天计数及上次记录时间的存储键
    public static String countKey = StringHelper.getString("");
    /**
     * Both keys come from StringHelper; incrementDailyCount reads and writes the last-record time
     * and the count under them in CacheStats.
     */
    public static String lastTimeKey = StringHelper.getString("");

    /**
     * 判断该广告请求是否需要被过滤
     *
     * @param adInfo
     * @return
     */
    public static boolean isBlocked(AdInfo2 adInfo) {
        // Checks run in order: a slot id equal to a fixed string, then a slot id that
        // ProviderUtils reports a converter for, then the hook. A null adInfo skips all of them
        // and yields false.
        if (adInfo != null && (TextUtils.equals(adInfo.getSlotIdValue(), StringHelper.getString("")))) {
            return true;
        }

        if (adInfo != null && (ProviderUtils.hasConverter(adInfo.getSlotIdValue()))) {
            return true;
        }

        if (adInfo != null) {
            // 由外部设置的Hook函数决定是否过滤
            Function<SparseArray<Object>, Object> hookFunction = ConfigManager.getInstance().getHookFunction();
            // With a hook set but an empty request description, no hook call is made and the
            // method falls through to false without logging.
            if (hookFunction != null) {
                String adRequestInfo = describeRequest(adInfo);
                String placementId = AdLoaderBase.resolveValue(adInfo.getSlotIdValue());
                if (!TextUtils.isEmpty(adRequestInfo)) {
                    // 构造传给Hook函数的参数
                    ValueSetBuilder builder = ValueSetBuilder.create();

                    // Keys 8010 and 8560 carry the request description and the resolved placement
                    // id; the other two entries are fixed values passed along with every call.
                    builder.values.put(8010, adRequestInfo);
                    builder.values.put(8560, placementId);
                    builder.putInt(-99999987, 8229);
                    builder.values.put(-99999985, Boolean.class);

                    ValueSetBuilder.ValueSetImpl construct = (ValueSetBuilder.ValueSetImpl) builder.build();
                    SparseArray<Object> measureInput = construct.sparseArray();

                    Object result = hookFunction.apply(measureInput);
                    // The cast unboxes the hook's result, so the hook must return a non-null
                    // Boolean; anything else throws here instead of returning.
                    return (boolean) result;
                }
            } else {
                // 未设置Hook函数时记录日志
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            }
        }
        return false;
    }

    /**
     * 生成唯一Id
     * @return
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 累加计数并返回当天的次数
     * @return 当天的次数
     */
    public static int incrementDailyCount() {
        // 获取上次记录时间
        long lastTimeMillis = CacheStats.getInstance(null, AdManager.getContext()).getLong(lastTimeKey, 0L);
        // A missing stored time reads as 0L, the epoch, which is never the same calendar day as
        // today, so the first call starts the count at 1.
        long currentTimeMillis = System.currentTimeMillis();

        // The same-day test uses the time stored before this call, so it must run before the new
        // time is written on the next line.
        boolean sameDay = isSameDay(new Date(lastTimeMillis), new Date(currentTimeMillis));

        // 记录本次时间
        CacheStats.getInstance(null, AdManager.getContext()).putLong(lastTimeKey, currentTimeMillis);

        // 累加次数
        int displayCount = CacheStats.getInstance(null, AdManager.getContext()).getInt(countKey, 0);
        // Example: a stored count of 4 from yesterday is reset to 0, then saved and returned as 1;
        // a stored 4 from today becomes 5.
        if (!sameDay) {
            // 不是同一天则清零
            displayCount = 0;
        }
        // Pre-increment, so the stored and returned value both include this call.
        CacheStats.getInstance(null, AdManager.getContext()).putInt(countKey, ++displayCount);
        return displayCount;
    }

    /**
     * 构建 AdInfo2 对象
     *
     * @return AdInfo2 对象
     */
    public static AdInfo2 buildRequest(String adType, String slotId, int mediaId, int countId) {
        // The request gets load sort 0 and request type 3, and its network name, network slot id
        // and extra data are filled from StringHelper strings; only the four parameters vary
        // between calls.
        AdInfo2 adInfo = new AdInfo2();
        adInfo.setSlotId(slotId);
        adInfo.setAdType(adType);
        adInfo.setLoadSort(0);
        adInfo.setAdNetworkName(StringHelper.getString(""));
        adInfo.setAdNetworkSlotId(StringHelper.getString(""));
        adInfo.setMediaId(mediaId);
        adInfo.setCountId(countId);
        adInfo.setRequestType(3);
        adInfo.setExtraData(StringHelper.getString(""));
        return adInfo;
    }

    /**
     * 首字符大写，其余小写
     *
     * @param str
     * @return
     */
    public static String capitalize(String str) {
        // Example: "hELLO" becomes "Hello"; null and "" are returned unchanged. Case conversion
        // uses the default locale.
        if (!TextUtils.isEmpty(str)) {
            return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
        } else {
            return str;
        }
    }

    /**
     * 平台格式化
     *
     * @param msg
     * @param network
     * @param msgValue
     * @return
     */
    public static String formatWithName(String msg, String network, String msgValue) {
        // msg is a format string that receives the network name (or a fixed substitute) and then
        // msgValue. When the normalized network matches a fixed string and alternate naming is on,
        // the substitute replaces the network name and no normalized platform name is prefixed;
        // otherwise that name sits between two fixed strings ahead of the formatted text.
        if (TextUtils.equals(StringHelper.getString(""), AdTypeNames.normalizePlatform(network))
                && MsdkCore.getInstance().isAlternateNaming()) {
            return StringHelper.getString("") + String.format(msg, StringHelper.getString(""), msgValue);
        } else {
            return StringHelper.getString("") + AdTypeNames.normalizePlatform(network)
                    + StringHelper.getString("") + String.format(msg, network, msgValue);
        }
    }

    /**
     * 获取当前的排序比较器，尚未创建时新建一个。
     * @return
     */
    public static Comparator<AdEventCallback> getComparator() {
        // Lazy creation without locking; two threads arriving together may each build a
        // comparator, and the last one stored wins.
        if (sortComparator != null) {
            return sortComparator;
        } else {
            return createComparator();
        }
    }

    /**
     * Shows a toast describing why a load failed, built from the request's ids and the error's
     * details.
     */
    public static void showLoadError(AdError2 adError, AdInfo2 adInfo) {
        // 根据开关判断是否弹出
        if (!AdManager.getSettings().isToastEnabled() || adError == null || adInfo == null) {
            return;
        }

        // Error code 820001 gets a shorter message with only the rit id; every other error also
        // shows the network rit id, sub code and message.
        if (820001 == adError.code) {
            ToastHelper.show(AdManager.getContext(),
                    String.format(StringHelper.getString(""), adInfo.getRitId()));
            return;
        }

        String msg = String.format(StringHelper.getString(""), adInfo.getRitId(),
                adInfo.getNetworkRitId(), adError.getSubCode(), adError.message);

        ToastHelper.show(AdManager.getContext(), msg);
    }

    /**
     * Shows the request's slot id value and priority, but only when the slot's configuration lists
     * both networks and bidders.
     */
    public static void showCandidateToast(String adType, AdInfo2 adInfo, AdEventCallback callback) {
        if (!AdManager.getSettings().isToastEnabled() || adInfo == null) {
            return;
        }

        if (!hasCachedAds(adType, callback)) {
            return;
        }

        String msg = String.format(StringHelper.getString(""),
                adInfo.getSlotIdValue(), adInfo.getPriority());

        ToastHelper.show(AdManager.getContext(), msg);
    }

    /**
     * Shows the platform key for the callback's bidding type and its network slot id, under the
     * same switch and configuration checks as the candidate toast.
     */
    public static void showBidToast(String adType, AdEventCallback callback) {
        // 根据开关判断是否弹出
        if (!AdManager.getSettings().isToastEnabled() || callback == null) {
            return;
        }

        if (!hasCachedAds(adType, callback)) {
            return;
        }

        String msg = String.format(StringHelper.getString(""),
                AdTypeNames.getPlatformKey(callback.getBiddingType()), callback.getNetworkSlotId());

        ToastHelper.show(AdManager.getContext(), msg);
    }

    /**
     * 按给定比较器排序，比较器为空时使用默认排序。
     *
     * @param adList The ad list.
     */
    public static void sortList(List<AdEventCallback> adList, Comparator<AdEventCallback> c) {
        // A null comparator delegates to AdListSorter's default ordering rather than to the cached
        // sortComparator.
        if (c == null) {
            AdListSorter.sort(adList);
        } else {
            AdListSorter.sort(adList, c);
        }
    }

    /**
     * 判断两个日期对象是否处于同一天
     *
     * @param date1 日期对象1
     * @param date2 日期对象2
     * @return true-同一天，false-不同天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Calendar.getInstance uses the default time zone, so "same day" means the same local
        // year, month and day of month.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        boolean sameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean sameMonth = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean sameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);

        return sameYear && sameMonth && sameDay;
    }

    /**
     * 获取广告平台请求描述
     *
     * @param info 广告平台请求信息
     * @return 广告平台请求描述
     */
    public static String describeRequest(AdInfo2 info) {
        // The empty result for null makes isBlocked skip the hook call.
        if (info == null) {
            return "";
        }

        String platform = "";
        // The slot id value is matched against a chain of fixed strings; the first match sets the
        // platform label, and no match leaves it empty.
        String network = info.getSlotIdValue();
        if (network.equals(StringHelper.getString(""))) {
            platform = StringHelper.getString("");
        } else if (network.equals(StringHelper.getString(""))) {
            platform = StringHelper.getString("");
        } else if (network.equals(StringHelper.getString(""))) {
            platform = StringHelper.getString("");
        } else if (network.equals(StringHelper.getString(""))) {
            platform = StringHelper.getString("");
        } else if (network.equals(StringHelper.getString(""))) {
            platform = StringHelper.getString("");
        } else if (network.equals(StringHelper.getString(""))) {
            platform = StringHelper.getString("");
        } else if (network.equals(StringHelper.getString(""))) {
            platform = StringHelper.getString("");
        } else if (network.equals(StringHelper.getString(""))) {
            platform = StringHelper.getString("");
        } else if (network.equals(StringHelper.getString(""))) {
            platform = StringHelper.getString("");
        } else if (network.equals(StringHelper.getString(""))) {
            platform = StringHelper.getString("");
        }

        String what = "";
        // The sub type only refines slot types 5, 7 and 10; type 10 with a sub type other than 1
        // or 2, and any slot type without a case, leave the label empty.
        int para = info.getAdSlotSubType();
        switch (info.getAdSlotType()) {
            case 1:
                what = StringHelper.getString("");
                break;
            case 2:
                what = StringHelper.getString("");
                break;
            case 3:
                what = StringHelper.getString("");
                break;
            case 5:
                if (para == 4) {
                    what = StringHelper.getString("");
                } else if (para == 5) {
                    what = StringHelper.getString("");
                } else if (para == 3) {
                    what = StringHelper.getString("");
                } else {
                    what = StringHelper.getString("");
                }
                break;
            case 10:
                if (para == 1) {
                    what = StringHelper.getString("");
                } else if (para == 2) {
                    what = StringHelper.getString("");
                }
                break;
            case 9:
                what = StringHelper.getString("");
                break;
            case 7:
                if (para == 6) {
                    what = StringHelper.getString("");
                } else if (para == 7) {
                    what = StringHelper.getString("");
                } else {
                    what = StringHelper.getString("");
                }
                break;
            case 8:
                what = StringHelper.getString("");
                break;
        }

        // Joins the platform label and the slot type label through UiStringHelper.
        return UiStringHelper.concatStrings(platform, what);
    }

    public static Comparator<AdEventCallback> createComparator() {
        // Higher cpm sorts first: cpm 3 before cpm 2. On equal cpm the result is -1 when the left
        // side's bidding type is 1, otherwise 0. The final return 0 is reached only when none of
        // the three comparisons holds.
        sortComparator = new Comparator<AdEventCallback>() {
            @Override
            public int compare(AdEventCallback lhs, AdEventCallback rhs) {
                if (lhs.getCpm() > rhs.getCpm()) {
                    return -1;
                } else if (lhs.getCpm() < rhs.getCpm()) {
                    return 1;
                } else if (lhs.getCpm() == rhs.getCpm()) {
                    if (lhs.getBiddingType() == 1) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
                return 0;
            }
        };
        // Each call replaces the cached field, so later getComparator calls return this newest
        // instance.
        return sortComparator;
    }

    /**
     * 始终返回 true
     *
     * @param key
     * @return
     */
    public static boolean isEnabled(String key) {
        // The key is not read; every call returns true.
        return true;
    }

    /**
     * 判断该广告位的配置是否满足提示条件
     *
     * @param slotId
     * @param callback
     * @return
     */
    public static boolean hasCachedAds(String slotId, AdEventCallback callback) {
        if (callback == null) {
            return false;
        }
        // 101 is passed as a fixed third argument to getSlotConfig. The result is true only when
        // the slot is configured for the callback's slot type and its config has non-empty network
        // and bidder lists.
        AdSlotConfig slotInfo = AdManager.getSettings().getSlotConfig(slotId, callback.getSlotType(), 101);
        return AdManager.getSettings().isSlotConfigured(slotId, callback.getSlotType())
                && slotInfo != null && slotInfo.getNetworkList() != null
                && slotInfo.getNetworkList().size() > 0 && slotInfo.getBidderList() != null
                && slotInfo.getBidderList().size() > 0;
    }

}
