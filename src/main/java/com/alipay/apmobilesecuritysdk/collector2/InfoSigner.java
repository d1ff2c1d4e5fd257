/*
 * Merges basic, device and app info into one static cache and hashes a fixed subset of it. On
 * first use, getInfo fills the cache from four collectors in order: basic, the two device
 * collectors, then app. When keys clash, the later collector's value wins. On every call, getInfo
 * then merges fresh environment entries into the cache. signInfo takes the entries named in keys,
 * joins them in sorted key order and hashes that string with SdkUtils.hashHexCopy. clearCache
 * makes the next call rebuild the cache. All methods lock on the class, and the cached map itself
 * is handed back to callers.
 */
package com.alipay.apmobilesecuritysdk.collector2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import app.download.core.SdkUtils;
import app.download.core.StringHelper;

public final class InfoSigner {
    // Keys whose values take part in the signature
    public static final String[] keys = {StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
            StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
            StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
            StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
            StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
            StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
            StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
            StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")};
    /**
     * Null until the first getInfo call and again after clearCache. Once built it is a TreeMap, so
     * its keys iterate in natural order.
     */
    public static Map<String, String> cache;

    // Joins the entries in key order into a single string
    public static String joinSorted(Map<String, String> map) {
        StringBuffer stringBuffer = new StringBuffer();
        ArrayList arrayList = new ArrayList(map.keySet());
        Collections.sort(arrayList);
        // Keys are already sorted, so equal maps always give the same string. The entry separator
        // goes before every entry except the first, and a null value becomes "" so that its key
        // still appears. Example: for {b=2, a=null} the keys sort to [a, b]. The result is a, the
        // key-value separator and nothing, then the entry separator, b, the key-value separator
        // and 2.
        for (int i = 0; i < arrayList.size(); i++) {
            String key = (String) arrayList.get(i);
            String value = map.get(key);
            if (value == null) {
                value = "";
            }
            stringBuffer.append(new StringBuilder().append(i == 0 ? "" : StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(value).toString());
        }
        return stringBuffer.toString();
    }

    /**
     * The map argument is used only when the cache is null. Later calls ignore it until clearCache
     * runs.
     */
    public static synchronized Map<String, String> getInfo(Context context, Map<String, String> map) {
        Map<String, String> map2;
        // The inner block takes the same class monitor that the synchronized static method already
        // holds, so it re-enters that lock and adds no second lock.
        synchronized (InfoSigner.class) {
            if (cache == null) {
                buildCache(context, map);
            }
            // Environment entries are merged on every call and overwrite any cached values under
            // the same keys.
            cache.putAll(DeviceInfoCollector2.collectEnvInfo());
            map2 = cache;
        }
        return map2;
    }

    public static synchronized void clearCache() {
        synchronized (InfoSigner.class) {
            cache = null;
        }
    }

    public static synchronized String signInfo(Context context, Map<String, String> map) {
        String hashHexCopy;
        synchronized (InfoSigner.class) {
            getInfo(context, map);
            // Keys missing from the cache are skipped, not added with blank values, so the signed
            // string covers only keys that are present.
            TreeMap treeMap = new TreeMap();
            for (Object obj : keys) {
                if (cache.containsKey(obj)) {
                    treeMap.put(obj, cache.get(obj));
                }
            }
            hashHexCopy = SdkUtils.hashHexCopy(joinSorted(treeMap));
        }
        return hashHexCopy;
    }

    /**
     * Callers hold the class lock. Replacing the map drops any environment entries merged earlier,
     * and the next getInfo call adds them back.
     */
    public static synchronized void buildCache(Context context, Map<String, String> map) {
        cache = new TreeMap();
        cache.putAll(BasicInfoCollector.collectBasicInfo(context, map));
        cache.putAll(DeviceInfoCollector2.collectDeviceInfo(context));
        cache.putAll(DeviceInfoCollector.collectDeviceInfo(context));
        cache.putAll(AppInfoCollector.collectAppInfo(context, map));
    }
}
