/*
 * Builds a map describing the host app: its package name, its version name from the package
 * manager, two fixed entries and one value copied from the caller's map, all keyed by
 * StringHelper.getString.
 */
package com.alipay.apmobilesecuritysdk.collector2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.download.core.SdkUtils;
import app.download.core.StringHelper;

public final class AppInfoCollector {
    public static synchronized Map<String, String> collectAppInfo(Context context, Map<String, String> map) {
        // The caller's value is read before anything else; the third argument is the fallback that
        // getMapOrDefault is given when the key is missing.
        String mapOrDefault = SdkUtils.getMapOrDefault(map, StringHelper.getString(""), "");
        HashMap hashMap = new HashMap();
        hashMap.put(StringHelper.getString(""), context.getPackageName());
        String string = StringHelper.getString("");
        String versionName;
        try {
            // Flag 16 is PackageManager.GET_CONFIGURATIONS, and only versionName is used. Any
            // failure, such as the package not being found, is caught and replaced by a fallback
            // string, so the map always gets a version entry.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionName;
        } catch (Exception e) {
            versionName = StringHelper.getString("");
        }
        hashMap.put(string, versionName);
        hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
        hashMap.put(StringHelper.getString(""), StringHelper.getString(""));
        hashMap.put(StringHelper.getString(""), mapOrDefault);
        return hashMap;
    }
}
