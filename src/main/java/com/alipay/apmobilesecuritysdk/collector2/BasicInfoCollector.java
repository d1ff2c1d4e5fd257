/*
 * Copies seven values out of the caller's map, adds a device id from DeviceIdProvider and two
 * entries with blank values, and returns them in a new HashMap under keys from
 * StringHelper.getString. Six copied values are stored whatever they hold, including the fallback.
 * The seventh is stored only when SdkUtils.isNotBlank accepts it, so in every other case its key
 * is left out of the result.
 */
package com.alipay.apmobilesecuritysdk.collector2;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.info.DeviceIdProvider;

import java.util.HashMap;
import java.util.Map;

import app.download.core.SdkUtils;
import app.download.core.StringHelper;

public final class BasicInfoCollector {
    /**
     * Synchronized on the class, so concurrent callers build their maps one at a time. Each call
     * returns a new map and leaves the caller's map unchanged.
     */
    public static synchronized Map<String, String> collectBasicInfo(Context context, Map<String, String> map) {
        HashMap hashMap = new HashMap();
        String mapOrDefault = SdkUtils.getMapOrDefault(map, StringHelper.getString(""), "");
        String mapOrDefault2 = SdkUtils.getMapOrDefault(map, StringHelper.getString(""), "");
        String mapOrDefault3 = SdkUtils.getMapOrDefault(map, StringHelper.getString(""), "");
        String mapOrDefault4 = SdkUtils.getMapOrDefault(map, StringHelper.getString(""), "");
        String mapOrDefault5 = SdkUtils.getMapOrDefault(map, StringHelper.getString(""), "");
        String mapOrDefault6 = SdkUtils.getMapOrDefault(map, StringHelper.getString(""), "");
        // The device id comes from the context rather than the caller's map, so it is looked up
        // again on every call.
        String deviceId = DeviceIdProvider.getDeviceId(context);
        String mapOrDefault7 = SdkUtils.getMapOrDefault(map, StringHelper.getString(""), "");
        hashMap.put(StringHelper.getString(""), mapOrDefault);
        hashMap.put(StringHelper.getString(""), mapOrDefault2);
        hashMap.put(StringHelper.getString(""), "");
        hashMap.put(StringHelper.getString(""), deviceId);
        hashMap.put(StringHelper.getString(""), mapOrDefault3);
        hashMap.put(StringHelper.getString(""), mapOrDefault6);
        hashMap.put(StringHelper.getString(""), "");
        hashMap.put(StringHelper.getString(""), mapOrDefault4);
        hashMap.put(StringHelper.getString(""), mapOrDefault5);
        // Leaving the key out, rather than storing a blank value, matters to InfoSigner.signInfo,
        // which signs only keys that are present.
        if (SdkUtils.isNotBlank(mapOrDefault7)) {
            hashMap.put(StringHelper.getString(""), mapOrDefault7);
        }
        return hashMap;
    }
}
