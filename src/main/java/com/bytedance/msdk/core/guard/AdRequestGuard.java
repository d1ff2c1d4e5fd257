/*
 * Decides whether a cached ad load result may be reused for a new request and returns a status
 * code for it. validateAd is the entry point: it rejects discarded entries, then, by cache style,
 * checks age through isExpired or returns a fixed code, and finally compares the old and new slot
 * parameters through compareAds and isSameExtras. isExpired takes the allowed age from
 * getInterval, which reads the intervals map keyed by rit id plus cache key and falls back to
 * thirty minutes. The counts map works the same way with a default of one, through getCount and
 * setCount.
 */
package com.bytedance.msdk.core.guard;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.preload.AdLoadInfo;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.util.Logger2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 广告防护类，主要有相同广告存在时间控制、同一广告展示次数控制
 */
public class AdRequestGuard {

    // 广告相同保护时间间隔默认半小时
    private final static int DEF_INTERVAL = 30 * 1000 * 60;
    //广告相同保护时间缓存池
    public final Map<String, Integer> intervals = new HashMap<>();

    // 广告展示次数默认1次
    private final static int DEF_COUNT = 1;

    //广告相同展示次数缓存池
    public final Map<String, Integer> counts = new HashMap<>();


    /**
     * Both maps start empty, so until setInterval or setCount is called every lookup yields the
     * defaults.
     */
    public AdRequestGuard() {
    }

    /**
     * 判断广告是否过期了
     * @param ritKey //广告位
     * @param callback //广告请求实体
     * @return true过期了 | false未过期
     */
    public final boolean isExpired(String ritKey, AdEventCallback callback) {
        String tag;
        String _msg;
        boolean expired;
        // A missing callback counts as expired, so callers never need a separate null check before
        // reuse.
        if (callback == null || callback.isMarkedExpired()) {
            expired = true;
            tag = StringHelper.getString("");
            _msg = "";
        } else {
            // The cache time must be on the elapsedRealtime clock for this to hold. Example with
            // the default interval of 1,800,000 ms: an entry cached at 10,000 ms expires once
            // elapsedRealtime passes 1,810,000; at exactly 1,810,000 it is still valid because the
            // comparison is strict.
            expired = SystemClock.elapsedRealtime() > callback.getCacheTime() + getInterval(ritKey, callback.getCacheKey());
            tag = StringHelper.getString("");
            _msg = "";
        }
        Logger2.logVerbose(tag, StringHelper.getString(_msg));
        return expired;
    }

    /**
     * 判断两个广告的参数是否一致
     * @param ad1 广告参数1
     * @param ad2 广告参数2
     * @param callback 加载缓存池
     * @return true广告参数一致|false广告参数不一致
     */
    public static boolean compareAds(AdSlot2 ad1,  AdSlot2 ad2, AdEventCallback callback) {
        String tag;
        String _msg;
        // Checks run in a fixed order and the first mismatch decides the result; two null slots
        // also count as different.
        if (ad1 == null || ad2 == null) {
            tag = StringHelper.getString("");
            _msg = StringHelper.getString("") + ad1 + StringHelper.getString("") + ad2;
        } else if (ad1.getAdCount() != ad2.getAdCount()) {
            tag = StringHelper.getString("");
            _msg = StringHelper.getString("") + ad1.getAdCount() + StringHelper.getString("") + ad2.getAdCount();
        }else if (ad1.getImgAcceptedWidth() != ad2.getImgAcceptedWidth()) {
            tag = StringHelper.getString("");
            _msg = StringHelper.getString("") + ad1.getImgAcceptedWidth() + StringHelper.getString("") + ad2.getImgAcceptedWidth();
        } else if (ad1.getImgAcceptedHeight() != ad2.getImgAcceptedHeight()) {
            tag = StringHelper.getString("");
            _msg = StringHelper.getString("") + ad1.getImgAcceptedHeight() + StringHelper.getString("") + ad2.getImgAcceptedHeight();
        } else if (ad1.getOrientation() != ad2.getOrientation()) {
            tag = StringHelper.getString("");
            _msg = StringHelper.getString("") + ad1.getOrientation() + StringHelper.getString("") + ad2.getOrientation();
        } else {
            // Two null user ids count as equal, and one null with one non-null is a mismatch;
            // reward names below follow the same rule.
            if (ad1.getUserId() != null && ad2.getUserId() != null) {
                if (!ad1.getUserId().equals(ad2.getUserId())) {
                    tag = StringHelper.getString("");
                    _msg = StringHelper.getString("") + ad1.getUserId() + StringHelper.getString("") + ad2.getUserId();
                    Logger2.logVerbose(tag, _msg);
                    return false;
                }
            } else if (ad1.getUserId() != null || ad2.getUserId() != null) {
                tag = StringHelper.getString("");
                _msg =StringHelper.getString("") + ad1.getUserId() + StringHelper.getString("") + ad2.getUserId();
                Logger2.logVerbose(tag, _msg);
                return false;
            }
            // A style-type mismatch takes the shared log-and-false exit at the end of the method,
            // while the user-id and reward-name mismatches return early.
            if (ad1.getAdStyleType() != ad2.getAdStyleType()) {
                tag = StringHelper.getString("");
                _msg = StringHelper.getString("") + ad1.getAdStyleType() + StringHelper.getString("") + ad2.getAdStyleType();
            } else {
                if (ad1.getRewardName() != null && ad2.getRewardName() != null) {
                    if (!ad1.getRewardName().equals(ad2.getRewardName())) {
                        tag = StringHelper.getString("");
                        _msg = StringHelper.getString("") + ad1.getRewardName() + StringHelper.getString("") + ad2.getRewardName();
                        Logger2.logVerbose(tag, _msg);
                        return false;
                    }
                } else if (ad1.getRewardName() != null || ad2.getRewardName() != null) {
                    tag = StringHelper.getString("");
                    _msg =StringHelper.getString("") + ad1.getRewardName() + StringHelper.getString("") + ad2.getRewardName();
                    Logger2.logVerbose(tag, _msg);
                    return false;
                }
                // Both extra maps null means the slots match; exactly one null means they differ.
                if (ad1.getExtraParams() == null || ad2.getExtraParams() == null) {
                    if (ad1.getExtraParams() != null || ad2.getExtraParams() != null) {
                        tag = StringHelper.getString("");
                        _msg =StringHelper.getString("") + ad1.getExtraParams() + StringHelper.getString("") + ad2.getExtraParams();
                        Logger2.logVerbose(tag, _msg);
                        return false;
                    }
                    return true;
                }
                // Only reached when both extra maps are non-null; the result is returned directly
                // and logged only on a mismatch.
                boolean sameAds = isSameExtras(ad1.getExtraParams(), ad2.getExtraParams());
                if (!sameAds) {
                    tag = StringHelper.getString("");
                    _msg = StringHelper.getString("") + ad1.getExtraParams().toString() + StringHelper.getString("") + ad2.getExtraParams().toString();
                    Logger2.logVerbose(tag, _msg);
                }
                return sameAds;
            }
        }
        Logger2.logVerbose(tag, _msg);
        return false;
    }

    /**
     * Compares two extra maps by size and then by String values only, walking the keys of the
     * first map. Values of any other type are read as null, so {"a": 1} and {"a": 2} compare
     * equal, while {"a": "x"} and {"b": "x"} differ because "a" is absent from the second map.
     */
    public static boolean isSameExtras(Map<String, Object> extraObj1, Map<String, Object> extraObj2) {
        if (extraObj1 == null && extraObj2 == null) {
            return true;
        }
        if (extraObj1 == null || extraObj2 == null) {
            return false;
        }
        // A size check first guarantees that walking only the first map's keys cannot miss extra
        // keys in the second.
        int size1 = extraObj1.size();
        int size2 = extraObj2.size();
        if (size1 != size2) {
            return false;
        }
        Set<String> keySet = extraObj1.keySet();
        if (keySet != null) {
            for (String key : keySet) {
                // A null key is skipped, so its values never affect the outcome.
                if (key != null) {
                    Object v1 = extraObj1.get(key);
                    String vString1 = null;
                    if (v1 instanceof String) {
                        vString1 = (String) v1;
                    }

                    String vString2 = null;
                    Object v2 = extraObj2.get(key);
                    if (v2 instanceof String) {
                        vString2 = (String) v2;
                    }
                    // Two non-String values pass; a String on only one side fails because
                    // TextUtils.equals treats null and a non-null String as different.
                    if ((vString1 != null || vString2 != null) && !TextUtils.equals(vString1, vString2)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 校验缓存广告，返回对应的状态码
     */
    public int validateAd(AdLoadInfo adCache, AdSlot2 oldAdSlot, AdSlot2 newAdSlot, String valName) {
        String slotId;
        String cacheKey;
        String tag;
        String _msg;
        // Code 4 means there is no cached entry or callback to validate.
        if (adCache == null || adCache.adCallback== null) {
            return 4;
        } else {
            // A null new slot yields an empty rit id, so the interval lookup falls back to its
            // default unless a matching entry was stored.
            String ritKey = newAdSlot!=null?newAdSlot.getRitId():"";
            slotId = adCache.adCallback.getSlotId();
            cacheKey = adCache.adCallback.getCacheKey();
            Integer style = adCache.adCallback.getCacheStyle();
            // Style 1 is the only branch that checks expiry; the other styles never consult the
            // interval.
            if (style.intValue() == 1) {
                // Discarded is checked before expiry, so a discarded entry returns 7 even when it
                // has also expired.
                if (adCache.adCallback.isDiscarded()) {
                    tag = StringHelper.getString("");
                    _msg =StringHelper.getString("") + valName + StringHelper.getString("") + slotId +StringHelper.getString("")+ cacheKey;
                    Logger2.logVerbose(tag, _msg);
                    return 7;
                }
                if (this.isExpired(ritKey, adCache.adCallback)) {
                    Logger2.logVerbose(
                            StringHelper.getString(""),
                            StringHelper.getString("") + valName + StringHelper.getString("") + slotId +StringHelper.getString("")+ cacheKey);
                    return 2;
                }
                // Code 6 means the request parameters changed since the ad was cached, so the
                // cached ad does not fit the new request.
                if (!compareAds(oldAdSlot, newAdSlot, adCache.adCallback)) {
                    tag = StringHelper.getString("");
                    _msg = StringHelper.getString("")+ valName + StringHelper.getString("") + slotId +StringHelper.getString("")+ cacheKey;
                    Logger2.logVerbose(tag, _msg);
                    return 6;
                }
                tag = StringHelper.getString("");
                _msg=StringHelper.getString("")+ valName + StringHelper.getString("") + slotId +StringHelper.getString("")+ cacheKey;
                Logger2.logVerbose(tag, _msg);
            } else {
                // In the non-1 branch, discard is checked before the style codes, so a discarded
                // style 3 entry returns 7, not 1.
                if (adCache.adCallback.isDiscarded()) {
                    tag = StringHelper.getString("");
                    _msg =StringHelper.getString("") + valName + StringHelper.getString("") + slotId +StringHelper.getString("")+ cacheKey;
                    Logger2.logVerbose(tag, _msg);
                    return 7;
                }
                // Style 3 returns 1 and style 4 returns 5 before any parameter comparison happens.
                if (style.intValue() == 3) {
                    Logger2.logVerbose(
                            StringHelper.getString(""),
                            StringHelper.getString("") + valName + StringHelper.getString("") + slotId +StringHelper.getString("")+ cacheKey);
                    return 1;
                }
                if (style.intValue() == 4) {
                    Logger2.logVerbose(
                            StringHelper.getString(""),
                            StringHelper.getString("") + valName + StringHelper.getString("") + slotId +StringHelper.getString("")+ cacheKey);
                    return 5;
                }
                if (!compareAds(oldAdSlot, newAdSlot, adCache.adCallback)) {
                    tag = StringHelper.getString("");
                    _msg = StringHelper.getString("") + valName + StringHelper.getString("") + slotId +StringHelper.getString("")+ cacheKey;
                    Logger2.logVerbose(tag, _msg);
                    return 6;
                }
                tag = StringHelper.getString("");
                _msg = StringHelper.getString("") + valName + StringHelper.getString("") + slotId +StringHelper.getString("")+ cacheKey;
                Logger2.logVerbose(tag, _msg);
            }
        }
        // Minus one is the pass result, reached only after all checks in either branch succeed.
        return -1;
    }

    /**
     * Builds the key as rit id, a separator string, then cache key; a missing entry yields the
     * thirty-minute default.
     */
    public int getInterval(String ritKey, String cacheKey) {
        StringBuilder key = UiStringHelper.newBuilderWithString(ritKey);
        String obj = StringHelper.getString("");
        Integer ret = intervals.get(key.append(obj).append(cacheKey).toString());
        if (ret != null) {
            return ret;
        } else {
            return DEF_INTERVAL;
        }
    }

    /**
     * Stores the interval in milliseconds, since isExpired adds it directly to the cache time; a
     * repeated call for the same ids replaces the earlier value.
     */
    public void setInterval(String ritKey, String cacheKey, int interval) {
        intervals.put(UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(ritKey), cacheKey), interval);
    }

    /**
     * Same key layout as getInterval; an absent entry yields one.
     */
    public int getCount(String ritKey, String cacheKey) {
        StringBuilder key = UiStringHelper.newBuilderWithString(ritKey);
        String obj = StringHelper.getString("");
        Integer ret = counts.get(key.append(obj).append(cacheKey).toString());
        if (ret != null) {
            return ret;
        } else {
            return DEF_COUNT;
        }
    }

    /**
     * A repeated call for the same rit id and cache key overwrites the earlier count.
     */
    public void setCount(String ritKey, String cacheKey, int count) {
        counts.put(UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(ritKey), cacheKey), count);
    }
}
