/*
 * Gathers device descriptors into new maps. collectDeviceInfo turns two boolean probes from
 * DeviceInfo3, a file-existence check and an emulator check, into strings. It then copies eleven
 * android.os.Build fields and adds a value read through reflection plus the output of
 * DeviceProperties. collectEnvInfo builds a small separate map. InfoSigner caches the result of
 * collectDeviceInfo but merges a fresh collectEnvInfo map on every getInfo call.
 */
package com.alipay.apmobilesecuritysdk.collector2;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import app.download.core.DeviceInfo3;
import app.download.core.DeviceProperties;
import app.download.core.StringHelper;
import com.alipay.apmobilesecuritysdk.log.ReportHelper;

public final class DeviceInfoCollector2 {
    public static synchronized Map<String, String> collectDeviceInfo(Context context) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
        // Each probe chooses one of two arguments for StringHelper.getString; the StringBuilder
        // wrapper simply returns that result as the stored value.
        hashMap.put(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString(DeviceInfo3.anyFileExists() ? "" : "")).toString());
        hashMap.put(StringHelper.getString(""), new StringBuilder().append(StringHelper.getString(DeviceInfo3.isEmulator(context) ? "" : "")).toString());
        hashMap.put(StringHelper.getString(""), Build.BOARD);
        hashMap.put(StringHelper.getString(""), Build.BRAND);
        hashMap.put(StringHelper.getString(""), Build.DEVICE);
        hashMap.put(StringHelper.getString(""), Build.DISPLAY);
        hashMap.put(StringHelper.getString(""), Build.VERSION.INCREMENTAL);
        hashMap.put(StringHelper.getString(""), Build.MANUFACTURER);
        hashMap.put(StringHelper.getString(""), Build.MODEL);
        hashMap.put(StringHelper.getString(""), Build.PRODUCT);
        hashMap.put(StringHelper.getString(""), Build.VERSION.RELEASE);
        // Build.VERSION.SDK is the String form of the API level, unlike the int SDK_INT, so it can
        // go into the map directly.
        hashMap.put(StringHelper.getString(""), Build.VERSION.SDK);
        hashMap.put(StringHelper.getString(""), Build.TAGS);
        hashMap.put(StringHelper.getString(""), DeviceInfo3.readReflectedValue());
        hashMap.put(StringHelper.getString(""), DeviceProperties.readProperties());
        return hashMap;
    }

    public static synchronized Map<String, String> collectEnvInfo() {
        HashMap hashMap;
        hashMap = new HashMap();
        // Any Throwable raised while building the entry is swallowed, so the caller may receive an
        // empty map but never an exception.
        try {
            String key = StringHelper.getString("");
            new ReportHelper();
            hashMap.put(key, "");
        } catch (Throwable th) {
        }
        return hashMap;
    }
}
