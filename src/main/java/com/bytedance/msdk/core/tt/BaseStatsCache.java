/*
 * Keeps ad statistics as delimited strings in a persistent CacheStats store, with an in-memory map
 * supplied by the subclass through getValues and putIndexedValue. saveValue and getStatValue pick
 * one of three paths from resultType. Path 1 appends numbered entries under a per-key counter and
 * averages the ones still valid. Paths 2 and 3 keep a single value with its timestamp. Entries
 * that fail AdManager's isCacheValid check are removed when they are read. computeStats chooses
 * the largest of three cached or live timings and a code for where it came from.
 */
package com.bytedance.msdk.core.tt;

import android.text.TextUtils;

import com.bytedance.core.SdkInitializer;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdRecord;
import com.bytedance.msdk.storage.CacheStats;
import com.bytedance.sdk.component.utils.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 统计数据缓存的统一抽象类
 * 根据不同的类型采取不同的缓存/读取策略
 */
public abstract class BaseStatsCache {
    /**
     * store层
     */
    public final CacheStats store;
    /**
     * 字符替换表
     */
    public final Map<String, String> charMap = new HashMap<>();

    public BaseStatsCache(String name) {
        // The store is created once per instance from the given name and the app context, and the
        // subclass's in-memory map works on top of it.
        store = CacheStats.create(name, AdManager.getContext());
        initCharMap();
    }

    /**
     * 按类型取对应的key，未知类型返回null
     */
    public static String getTypeKey(int type) {
        String key;
        switch (type) {
            case 1:
                key = "";
                break;
            case 2:
                key = "";
                break;
            case 3:
            case 4:
                key = "";
                break;
            case 5:
                key = "";
                break;
            case 7:
                key = "";
                break;
            case 8:
                key = "";
                break;
            case 9:
                key = "";
                break;
            case 10:
                key = "";
                break;
            default:
                return null;
        }
        // Types 3 and 4 share one key. Type 6 and any value not listed return null before the
        // lookup.
        return StringHelper.getString(key);
    }

    /**
     * 获取当前的缓存值，核心方法！
     */
    public double getStatValue(int type, String key, int resultType) {
        // resultType 1 averages the numbered entries, 3 and 2 read a single timestamped value, and
        // any other value returns 0 without touching the store. The average path only works for
        // type 3, and the other two paths also need a non-empty key.
        String result;
        if (resultType == 1) {
            result = averageValid(type, key);
        } else if (resultType == 3) {
            result = readLatestValue(type, key);
        } else if (resultType == 2) {
            result = readTimedValue(type, key);
        } else {
            return 0;
        }
        // Rounds half-up to two decimals. BigDecimal.valueOf keeps the decimal text, so 1.235
        // becomes 1.24.
        return BigDecimal.valueOf(Double.parseDouble(result))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 取平均的规则，过滤时间以外的，并且移除旧的
     *
     * @return 平均数
     */
    private String averageValid(int type, String statsKey) {
        if (!TextUtils.isEmpty(statsKey)
                && type == 3) {
            // The iterator runs over the live map from getValues, so iterator.remove also drops
            // the entry from memory.
            Set<Map.Entry<String, String>> stringSet = getValues().entrySet();
            double[] res = new double[2];
            {
                Iterator<Map.Entry<String, String>> iterator = stringSet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    if (entry != null) {
                        String temp = entry.getValue();
                        // Entries are matched by substring, so any entry whose text contains
                        // statsKey is counted. The three parts follow the layout written by
                        // buildTimedKey: key, value, then time in milliseconds.
                        if (!TextUtils.isEmpty(temp) && temp.contains(statsKey)) {
                            String[] strings = temp.split(StringHelper.getString(""));//0:eventName, 1:value, 2:when
                            String eventName = strings[0];
                            String value = strings[1];
                            String when = strings[2];
                            if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(value) && !TextUtils.isEmpty(when)) {
                                long currentTime = System.currentTimeMillis() - Long.parseLong(when);
                                if (AdManager.getSettings().isCacheValid(currentTime)) {
                                    // res[0] counts the valid entries and res[1] adds up their
                                    // values, and both go to averageOf.
                                    res[0] = res[0] + 1;
                                    res[1] = res[1] + Double.parseDouble(value);
                                } else {
                                    iterator.remove();
                                    // 过期的值是最新的一个时移除后总数减一，否则下次保存会覆盖仍在用的序号
                                    store.remove(entry.getKey());
                                    String keyOfTotal = new StringBuilder(StringHelper.getString("")).append(statsKey).toString();
                                    int oldTotal = store.getInt(keyOfTotal);
                                    // Example: the counter is 3 and entries 1 to 3 exist. If entry
                                    // 3 expires, the counter drops to 2 and the next storeIndexed
                                    // writes entry 3 again. If entry 1 expires, the counter stays
                                    // at 3 and the next write goes to entry 4.
                                    if (TextUtils.equals(entry.getKey(), buildIndexedKey(statsKey, oldTotal))) {
                                        store.putInt(keyOfTotal, --oldTotal);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return averageOf(res);
        }
        return StringHelper.getString("");
    }

    /**
     * doubles[0] is the count and doubles[1] the sum. For {3, 4.0} the result is "1.33". A count
     * of zero returns the fallback string instead of dividing.
     */
    public String averageOf(double[] doubles) {
        if (doubles[0] != 0) {
            double ave = doubles[1] / doubles[0];
            return new BigDecimal(ave).setScale(2, RoundingMode.HALF_UP).toString();
        }
        return StringHelper.getString("");
    }

    /**
     * 同时存储两个值
     */
    public void saveBothValues(double loadTime, double showTime, String adnName, String slotId) {
        // Both values are written with the same slotId prefix but under different suffixes, so
        // neither one overwrites the other.
        if (null != store && !TextUtils.isEmpty(adnName) && !TextUtils.isEmpty(slotId)) {
            saveValueForKey(adnName, StringHelper.getString(""), slotId, loadTime);
            saveValueForKey(adnName, StringHelper.getString(""), slotId, showTime);
        }
    }

    /**
     * 保存一个value，核心方法！
     */
    public void saveValue(int type, String key, int resultType, double value) {
        // Path 1 goes through storeIndexed, which does not check type itself and leaves that
        // filter to putIndexedValue. The other paths write nothing unless the type is 3.
        if (resultType == 1) {
            storeIndexed(type, key, value);
        } else if (resultType == 3) {
            writeLatestValue(type, key, value);
        } else if (resultType == 2) {
            writeTimedValue(type, key, value);
        }
    }

    /**
     * 移除key相关的多值数据
     */
    public void clearKey(String key) {
        // Walks from the stored counter down to 1 and removes each numbered entry from both the
        // store and memory. A failure on one index is logged and the loop goes on to the next.
        String keyTotal = new StringBuilder(StringHelper.getString("")).append(key).toString();
        int totalInt = store.getInt(keyTotal);
        while (totalInt > 0) {
            try {
                String keyNum = buildIndexedKey(key, totalInt);
                store.remove(keyNum);
                getValues().remove(keyNum);
            } catch (Throwable e) {
                Logger2.logWarn(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(e.toString()).toString());
            }
            totalInt--;
        }
    }

    /**
     * 确保有时间戳
     */
    private void writeLatestValue(int type, String key, double value) {
        // Same format as writeTimedValue: value, separator, current time. Writing a single value
        // removes the numbered entries of the same key with clearKey, so the average path starts
        // again from nothing.
        if (!TextUtils.isEmpty(key) && type == 3) {
            // 值与时间戳拼在一起保存
            String s = value + StringHelper.getString("") + System.currentTimeMillis();
            store.putString(key, s);
            clearKey(key);
        }
    }

    private String readLatestValue(int type, String key) {
        if (!TextUtils.isEmpty(key)) {
            if (type == 3) {
                String result = store.getString(key);
                if (!TextUtils.isEmpty(result) && !StringHelper.getString("").equals(result)) {
                    // Index 0 is the value and index 1 the time it was written. An expired value
                    // is removed from the store and the fallback string is returned.
                    String[] values = result.split(StringHelper.getString(""));//0：value, 1:when
                    String val = values[0];
                    String when = values[1];
                    if (!TextUtils.isEmpty(val) && !TextUtils.isEmpty(when)) {
                        long currentTime = System.currentTimeMillis() - Long.parseLong(when);
                        if (AdManager.getSettings().isCacheValid(currentTime)) {
                            return val;
                        } else {
                            store.remove(key);
                        }
                    }
                }
            }
        }
        return StringHelper.getString("");
    }

    private void writeTimedValue(int type, String key, double value) {
        if (!TextUtils.isEmpty(key) && type == 3) {//存的是一个字符串
            String s = value + StringHelper.getString("") + System.currentTimeMillis();
            store.putString(key, s);
            clearKey(key);
        }
    }

    private String readTimedValue(int type, String key) {
        if (!TextUtils.isEmpty(key)
                && type == 3) {
            String result = store.getString(key);
            if (!TextUtils.isEmpty(result)
                    && !StringHelper.getString("").equals(result)) {
                String[] values = result.split(StringHelper.getString(""));//0：value, 1:when
                String val = values[0];
                String when = values[1];
                if (!TextUtils.isEmpty(val) && !TextUtils.isEmpty(when)) {
                    // Unlike readLatestValue, the timestamp must match a pattern before it is
                    // parsed. A value that does not match, or fails to parse, is removed and
                    // reported through SdkInitializer together with the raw stored string.
                    if (!TextUtils.isEmpty(when) && when.matches(StringHelper.getString(""))) {
                        try {
                            long whenLong = Long.parseLong(when);
                            long currentTime = System.currentTimeMillis() - whenLong;
                            if (AdManager.getSettings().isCacheValid(currentTime)) {
                                return val;
                            } else {
                                store.remove(key);
                            }
                        } catch (NumberFormatException e) {
                            store.remove(key);
                            SdkInitializer.recordEvent(StringHelper.getString("") + result);
                        }
                    } else {
                        store.remove(key);
                        SdkInitializer.recordEvent(StringHelper.getString("") + result);
                    }
                }
            }
        }
        return StringHelper.getString("");
    }

    /**
     * Synchronized so that two writers cannot read the same counter and claim the same index.
     * Example: with the counter at 2, the value is written as entry 3 and the counter becomes 3.
     * Memory is updated first, then the entry is stored, then the counter.
     */
    private synchronized void storeIndexed(int type, String key, double value) {
        //先访问获取index
        String totalKey = new StringBuilder(StringHelper.getString("")).append(key).toString();
        int total = store.getInt(totalKey, 0);
        total++;
        String keyNum = buildIndexedKey(key, total);
        String tempVal = buildTimedKey(key, value);
        putIndexedValue(keyNum, type, tempVal);
        store.putString(keyNum, tempVal);
        store.putInt(totalKey, total);
    }

    private String buildIndexedKey(String key, int totalInt) {
        return new StringBuilder(StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(totalInt).toString();
    }

    private String buildTimedKey(String key, double value) {
        // Produces the three-part string that averageValid splits. The key is the first part,
        // which is why averageValid can match entries on statsKey.
        return UiStringHelper.newBuilderWithString(key).append(StringHelper.getString("")).append(value).append(StringHelper.getString("")).append(System.currentTimeMillis()).toString();
    }

    /**
     * 存储一个多值的key
     */
    public abstract void putIndexedValue(String totalKey, int type, String fullValue);

    /**
     * 以拼接后的key保存一个值
     */
    public void saveValueForKey(String name, String keySuffix, String slotId, double value) {
        // The store key is name followed by keySuffix, and the stored value is slotId, a
        // separator, then the number.
        String key = UiStringHelper.concatStrings(name, keySuffix);
        store.putString(key, UiStringHelper.newBuilderWithString(slotId).append(StringHelper.getString("")).append(value).toString());
    }

    /**
     * 填充统计数据并写入目标json
     */
    public void putStats(String key, JSONObject json, Map<String, Object> model) {
        // Does nothing unless statistics are enabled, the key is non-empty and a target object is
        // given. A null model is replaced by an empty map, so fillJson always gets a map.
        if (AdManager.getSettings().isStatsEnabled() && !TextUtils.isEmpty(key) && json != null) {
            JSONObject statsObj = new JSONObject();
            if (fillJson(key, statsObj, model == null ? new HashMap<String, Object>() : model)) {
                try {
                    // statsObj is attached only when fillJson reports success. One model value is
                    // also copied to the top level when it is present.
                    json.putOpt(StringHelper.getString(""), statsObj);
                    if (model != null && model.get(StringHelper.getString("")) != null) {
                        json.put(StringHelper.getString(""), model.get(StringHelper.getString("")));
                    }
                } catch (JSONException e) {
                    LogUtils.logError(e);
                }
            }
        }
    }

    /**
     * 初始化字符替换表
     */
    public void initCharMap() {
        // Builds the lookup table that encodeKey uses for each character. A later put with an
        // equal key replaces the earlier one.
        charMap.put(StringHelper.getString(""), StringHelper.getString(""));
        charMap.put(StringHelper.getString(""), StringHelper.getString(""));
        charMap.put(StringHelper.getString(""), StringHelper.getString(""));
        charMap.put(StringHelper.getString(""), StringHelper.getString(""));
        charMap.put(StringHelper.getString(""), StringHelper.getString(""));
        charMap.put(StringHelper.getString(""), StringHelper.getString(""));
        charMap.put(StringHelper.getString(""), StringHelper.getString(""));
        charMap.put(StringHelper.getString(""), StringHelper.getString(""));
        charMap.put(StringHelper.getString(""), StringHelper.getString(""));
        charMap.put(StringHelper.getString(""), StringHelper.getString(""));
        charMap.put(StringHelper.getString(""), StringHelper.getString(""));
    }

    /**
     * 按字符替换表转换key
     */
    public String encodeKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            char[] chars = key.toCharArray();
            StringBuilder stringBuilder = new StringBuilder();
            for (char c : chars) {
                // Characters are looked up one at a time. A character that is not in the table
                // adds the text "null", because StringBuilder appends a null String that way.
                stringBuilder.append(charMap.get(String.valueOf(c)));
            }
            return stringBuilder.toString();
        }
        return key;
    }

    public void loadAll() {
        // Copies every persisted entry into the subclass through putString, turning keys and
        // values to text with String.valueOf. If the store returns no map, nothing is loaded.
        Map<?, ?> all = store.getAll();
        if (null == all) {
            return;
        }
        Set<? extends Map.Entry<?, ?>> vs = all.entrySet();
        for (Map.Entry<?, ?> v : vs) {
            if (null != v) {
                putString(String.valueOf(v.getKey()), String.valueOf(v.getValue()));
            }
        }
    }

    public abstract void putString(String key, String value);

    /**
     * 获取全部缓存的集合
     */
    public abstract Map<String, String> getValues();

    /**
     * 添加核心的日志
     */
    public abstract boolean fillJson(String videoCreativeId, JSONObject ecpm, Map<String, Object> model);

    public abstract JSONObject buildJson(AdRecord adRecord);

    /**
     * Returns {value, source code}. Example: loadTime is 0, the cached values are 1.2, 0.8 and
     * 1.5, and c1LoadTime is 0. The third value wins with code 4, which becomes 5 when adType is
     * 3.
     */
    public double[] computeStats(int adType, double loadTime, double c1LoadTime, String cusAdn, String slotId) {
        String total1 = UiStringHelper
                .appendDecodedAndBuild(
                        "",
                        UiStringHelper
                                .newBuilderWithString(
                                        slotId));
        String total2 = UiStringHelper
                .appendDecodedAndBuild(
                        "",
                        UiStringHelper
                                .newBuilderWithString(
                                        slotId));
        String total3 = UiStringHelper
                .appendDecodedAndBuild(
                        "",
                        UiStringHelper
                                .newBuilderWithString(
                                        slotId));
        String totalAvgTime = store.getString(total1);
        String totalCacheTime = store.getString(total2);
        String c1CacheTime = store.getString(total3);
        // 只有记录的adn与当前一致时才使用缓存值
        double c1ValueDouble = 0;
        // Each of the three stored strings is used only if it splits into exactly two parts and
        // the first part equals cusAdn. Otherwise its value stays 0.
        if (!TextUtils.isEmpty(totalAvgTime)) {
            String[] eventTimeSplit = totalAvgTime.split(StringHelper.getString(""));
            if (eventTimeSplit.length == 2) {
                String tempAdn = eventTimeSplit[0];
                if (!TextUtils.isEmpty(tempAdn) && TextUtils.equals(tempAdn, cusAdn)) {
                    String cacheTime = eventTimeSplit[1];
                    c1ValueDouble = BigDecimal.valueOf(Double.parseDouble(TextUtils.isEmpty(cacheTime) ? StringHelper.getString("") : cacheTime))
                            .setScale(2, RoundingMode.HALF_UP).doubleValue();
                }
            }
        }
        double c2Value = 0;
        if (!TextUtils.isEmpty(totalCacheTime)) {
            String[] eventTimeSplit = totalCacheTime.split(StringHelper.getString(""));
            if (eventTimeSplit.length == 2) {
                String tempAdn = eventTimeSplit[0];
                if (!TextUtils.isEmpty(tempAdn) && TextUtils.equals(tempAdn, cusAdn)) {
                    String cacheTime = eventTimeSplit[1];
                    c2Value = BigDecimal.valueOf(Double.parseDouble(TextUtils.isEmpty(cacheTime) ? StringHelper.getString("") : cacheTime))
                            .setScale(2, RoundingMode.HALF_UP).doubleValue();
                }
            }
        }
        double c3Value = 0;
        if (!TextUtils.isEmpty(c1CacheTime)) {
            String[] eventTimeSplit = c1CacheTime.split(StringHelper.getString(""));
            if (eventTimeSplit.length == 2) {
                String tempAdn = eventTimeSplit[0];
                if (!TextUtils.isEmpty(tempAdn) && TextUtils.equals(tempAdn, cusAdn)) {
                    String cacheTime = eventTimeSplit[1];
                    c3Value = BigDecimal.valueOf(Double.parseDouble(TextUtils.isEmpty(cacheTime) ? StringHelper.getString("") : cacheTime))
                            .setScale(2, RoundingMode.HALF_UP).doubleValue();
                }
            }
        }
        // Checked before the live values replace the cached ones, so {0, 0} comes back only when
        // both the live and the cached values are zero.
        if (loadTime == 0 && c1ValueDouble == 0 && c2Value == 0 && c1LoadTime == 0 && c3Value == 0)
            return new double[]{0, 0};//没有任何可用的值
        int dataSource;
        if (loadTime != 0) {//实时值优先于缓存值
            c1ValueDouble = loadTime;
            dataSource = 2;
        } else {
            dataSource = 3;
        }
        int realTimeSource = 5;
        int c1SourceType;
        if (c1LoadTime != 0) {//实时值优先于缓存值
            c3Value = c1LoadTime;
            c1SourceType = 5;
        } else {
            c1SourceType = 4;
        }
        // 取三者中的最大值，并记录其来源
        double targetValueDouble;
        // On a tie, the first value wins over the second and over the third. The third wins a tie
        // with the second, and the second wins only when it is strictly the largest.
        if (c1ValueDouble >= c2Value) {
            if (!(c1ValueDouble < c3Value)) {
                targetValueDouble = c1ValueDouble;
            } else {
                targetValueDouble = c3Value;
                dataSource = c1SourceType;
            }
        } else if (c2Value > c3Value) {
            targetValueDouble = c2Value;
            dataSource = 1;
        } else {
            targetValueDouble = c3Value;
            dataSource = c1SourceType;
        }
        // For adType 3, code 3 is reported as 2 and code 4 as 5. Codes 1, 2 and 5 are returned
        // unchanged.
        if (adType == 3 && dataSource == 3)
            dataSource = 2;

        return new double[]{targetValueDouble, adType != 3 || dataSource != 4 ? dataSource : realTimeSource};
    }
}
