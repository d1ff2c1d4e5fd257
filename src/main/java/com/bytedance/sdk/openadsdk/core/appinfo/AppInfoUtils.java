/*
 * Gathers details about the host app and device: target SDK level, app label, filtered manifest
 * metadata and a device identifier. The app label, metadata and identifier are cached in static
 * fields after the first successful lookup, so later calls skip the package manager and the config
 * store. The identifier is looked up in three tiers, in order: the in-memory field, a timed entry
 * in SdkConfigStore, then a fresh read. A freshly read identifier is checked by isValidIdFormat
 * before it is upper-cased and stored back. Lookup failures are caught and yield 0, null, an empty
 * string or the last cached value instead of an exception.
 */
package com.bytedance.sdk.openadsdk.core.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.IdentifierUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.config.SdkConfigStore;

import java.util.Locale;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AppInfoUtils {

  /**
   * App label cache. It is set only when getApplicationLabel succeeds, so a failed lookup is tried
   * again on the next call.
   */
  public static volatile String cachedAppName;

  /**
   * JSON text of the filtered metadata. Once it is non-null, getMetaData returns it without
   * reading the manifest again.
   */
  public static volatile String cachedMetaData;

  /**
   * Filled either from the timed store entry or from a freshly read identifier.
   */
  public static String cachedDeviceId;

  public static String getSdkVersion() {
    return AppEnvUtils.getAppVersionName();
  }

  /**
   * Returns 0 when the package lookup throws NameNotFoundException, so callers get 0 rather than
   * an error.
   */
  public static int getTargetSdkVersion(Context context) {
    int targetSdkVersion = 0;

    PackageManager packageManager = context.getPackageManager();
    try {
      PackageInfo info = packageManager.getPackageInfo(
          context.getPackageName(), 0);
      targetSdkVersion = info.applicationInfo.targetSdkVersion;
    } catch (PackageManager.NameNotFoundException e) {
      LogUtils.logThrowable(e);
    }

    return targetSdkVersion;
  }

  public static String getDeviceInfo() {
    return DeviceUtils.getDeviceInfo(SdkContext.getContext());
  }

  public static String getDeviceModel() {
    return DeviceInfo.getModel();
  }

  /**
   * getApplicationLabel returns a CharSequence. A failed cast or a package manager failure is
   * swallowed by the catch, which leaves the cache null, so null is returned.
   */
  public static String getAppName(Context context) {
    if (cachedAppName != null) return cachedAppName;

    try {
      PackageManager packageManager = context.getApplicationContext()
              .getPackageManager();
      ApplicationInfo appInfo = packageManager.getApplicationInfo(
              context.getPackageName(), PackageManager.GET_META_DATA);
      cachedAppName = (String) packageManager.getApplicationLabel(appInfo);
    } catch (Exception e) {
      // ignore
    }

    return cachedAppName;
  }

  public static String getDefaultValue() {
    return StringHelper.getString("");
  }

  public static String getPresetValue() {
    return StringHelper.getString("");
  }

  public static String getBuiltInValue() {
    return StringHelper.getString("");
  }

  public static String getSettingValue() {
    return SdkSettings2.getInstance().getSettingValue();
  }

  /**
   * Reads the app's own manifest metadata and keeps only keys whose lower-cased form contains a
   * fixed substring. Each kept value is stored as its toString, with null mapped to "". Example: a
   * Bundle entry holding Integer 3 is written as the string "3".
   */
  public static String getMetaData(Context context) {
    String metaData = cachedMetaData;
    if (metaData != null) return metaData;

    // 仅输出key包含指定关键字的metadata项，并将所有的值转换成String类型。
    try {
      PackageManager pm = context.getPackageManager();
      ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
              PackageManager.GET_META_DATA);
      // Nothing is cached on this path, so an absent ApplicationInfo makes every call query the
      // package manager again.
      if (appInfo == null) return "";

      JSONObject validMetaData = new JSONObject();
      Bundle originMetaData = appInfo.metaData;
      if (originMetaData != null && originMetaData.keySet() != null) {
        for (String key : originMetaData.keySet()) {
          if (key != null && key.toLowerCase()
                          .contains(StringHelper.getString(""))) {
            Object value = originMetaData.get(key);
            validMetaData.putOpt(key, value == null ? "" : value.toString());
          }
        }
      }
      metaData = validMetaData.toString();
      cachedMetaData = metaData;
      return metaData;
    } catch (Throwable e) {
      LogUtils.logException(StringHelper.getString(""), e);
      // On any failure this returns whatever was cached before, which is null if no earlier call
      // succeeded.
      return cachedMetaData;
    }
  }

  /**
   * Returns the cached identifier; otherwise a stored one younger than the age limit; otherwise a
   * newly read one. Any exception, or a read value that fails the format check, makes the method
   * return "".
   */
  @HungeonFlag
  public static String getDeviceId() {
    try {
      if (!TextUtils.isEmpty(cachedDeviceId)) return cachedDeviceId;
      // 缓存有效期30天
      cachedDeviceId = SdkConfigStore.getInstance()
              .getStringWithinAge(StringHelper.getString(""), 2592000000L);
      if (!TextUtils.isEmpty(cachedDeviceId)) return cachedDeviceId;
      // Only reached when both the memory cache and the stored entry are empty. The new value is
      // upper-cased and persisted only after it passes the format check.
      cachedDeviceId = IdentifierUtils.readIdentifier(SdkContext.getContext());
      if (isValidIdFormat(cachedDeviceId)) {
        cachedDeviceId = cachedDeviceId.toUpperCase(Locale.getDefault());
        SdkConfigStore.getInstance().putTimedString(StringHelper.getString(""), cachedDeviceId);
        return cachedDeviceId;
      }
    } catch (Exception ex) {
      // do nothing
    }
    return "";
  }

  /**
   * Splits the string on a fixed separator. It accepts the string only if that yields at least 20
   * parts and at least one part differs from a fixed comparison string. Empty input, too few
   * parts, or all parts equal to that string return false.
   */
  public static boolean isValidIdFormat(String str) {
    if (TextUtils.isEmpty(str)) {
      return false;
    }
    String[] arr = str.split(StringHelper.getString(""));
    if (arr == null || arr.length < 20) return false;

    for (String s : arr) {
      if (!StringHelper.getString("").equals(s)) {
        return true;
      }
    }
    return false;

  }
    // Members that callers use and this piece lacks: plain values.
    public static java.lang.String getTcValue() { return null; }
    // (end of added members)
}
