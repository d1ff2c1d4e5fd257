/*
 * Implements DeviceInfoService by exposing device properties as methods, each tagged with an
 * ATSMethod id, on a class registered under the ATS name "device_info" with single set to true.
 * Most methods delegate to static helpers in core DeviceInfo, DeviceInfoCollector, AppEnvUtils,
 * DeviceInfoReporter and DisplayInfo and return their value, often as a string. The rest read
 * Android Build fields, Settings.Global, Locale, TimeZone or SystemClock directly. The class keeps
 * no state of its own, so each call reads fresh values or whatever the helpers cache.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.sdk.component.service.DeviceInfoService;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATS;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.DeviceInfoReporter;
import com.bytedance.sdk.openadsdk.core.display.DisplayInfo;

import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

import app.download.core.StringHelper;

@ATS(single = true, value = "device_info")
public class DeviceInfo implements DeviceInfoService {
    @ATSMethod(1)
    @Override
    public String d() {
        return com.bytedance.sdk.openadsdk.core.DeviceInfo.an();
    }

    @ATSMethod(2)
    @Override
    public String getOsApiLevel() {
        // SDK_INT is turned into its decimal string, so API level 33 becomes "33".
        return Build.VERSION.SDK_INT + "";
    }

    @ATSMethod(3)
    @Override
    public int b() {
        return DeviceUtils.b(SdkContext.getContext());
    }

    @ATSMethod(4)
    @Override
    public String c() {
        return com.bytedance.sdk.openadsdk.core.DeviceInfo.v();
    }

    @ATSMethod(5)
    @Override
    public String getGlobalSetting() {
        Context context = SdkContext.getContext();
        // Without an SDK context, an empty string is returned instead of querying settings. With a
        // context, the result can still be null when the global setting is not defined.
        if (context == null) {
            return "";
        }
        return Settings.Global.getString(context.getContentResolver(), StringHelper.getString(""));
    }

    @ATSMethod(7)
    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @ATSMethod(8)
    @Override
    public String h() {
        return DeviceInfoCollector.getLanguageTag();

    }

    @ATSMethod(9)
    @Override
    public String gb() {
        return com.bytedance.sdk.openadsdk.core.DeviceInfo.w();
    }

    @ATSMethod(10)
    @Override
    public String tt() {
        return com.bytedance.sdk.openadsdk.core.DeviceInfo.rf();
    }

    @ATSMethod(11)
    @Override
    public int tc() {
        // Always reports 1, without inspecting the device.
        return 1;
    }

    @ATSMethod(12)
    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE + "";
    }

    @ATSMethod(13)
    @Override
    public String getTimeZoneName() {
        try {
            // Short, non-daylight name of the default time zone; any failure is logged and an
            // empty string returned.
            return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Throwable e) {
            LogUtils.d(e);
        }
        return "";
    }

    @Override
    @ATSMethod(14)
    public String uo() {
        // The cached config value is read as a long and multiplied by 1024, so "2048" becomes
        // "2097152"; a non-numeric value makes Long.parseLong throw NumberFormatException to the
        // caller.
        return 1024 * Long.parseLong(AppEnvUtils.getCachedConfigString()) + "";
    }

    @Override
    @ATSMethod(15)
    public String k() {
        return AppEnvUtils.getCachedConfigLongC() + "";
    }

    @Override
    @ATSMethod(16)
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    @ATSMethod(17)
    public String getBootTime() {
        // Boot time in seconds since the epoch
        double bootTimeSec = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000.0;
        String result = "";
        try {
            // Formatting with Formatter is tried first. If it throws or yields an empty string,
            // DecimalFormat is tried next, and if both fail the result stays empty.
            result = new Formatter().format(StringHelper.getString(""), bootTimeSec).toString();
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(result)) {
            try {
                result = new DecimalFormat(StringHelper.getString("")).format(bootTimeSec);
            } catch (Exception e) {
            }
        }
        return result;
    }

    @Override
    @ATSMethod(18)
    public String w() {
        return com.bytedance.sdk.openadsdk.core.DeviceInfo.sy();
    }

    @Override
    @ATSMethod(19)
    public String yo() {
        return com.bytedance.sdk.openadsdk.core.DeviceInfo.h();
    }

    @Override
    @ATSMethod(20)
    public String getIpv4Address() {
        return DeviceInfoCollector.getIpv4Address();
    }

    @Override
    @ATSMethod(21)
    public String getCachedKey() {
        return DeviceInfoReporter.getCachedKey();
    }

    @Override
    @ATSMethod(22)
    public String sy() {
        return com.bytedance.sdk.openadsdk.core.DeviceInfo.gb();
    }

    @Override
    @ATSMethod(23)
    public String de() {
        return com.bytedance.sdk.openadsdk.core.DeviceInfo.tc();
    }

    @Override
    @ATSMethod(24)
    public String v() {
        return com.bytedance.sdk.openadsdk.core.DeviceInfo.tt();
    }

    @Override
    @ATSMethod(25)
    public String np() {
        return com.bytedance.sdk.openadsdk.core.DeviceInfo.c();
    }

    @Override
    @ATSMethod(26)
    public String yi() {
        return com.bytedance.sdk.openadsdk.core.DeviceInfo.mq();
    }

    @Override
    @ATSMethod(27)
    public String he() {
        return com.bytedance.sdk.openadsdk.core.DeviceInfo.de();
    }

    @Override
    @ATSMethod(28)
    public int getDeviceType() {
        // The false flag is passed through unchanged to the collector.
        return DeviceInfoCollector.getDeviceType(SdkContext.getContext(), false);
    }

    @Override
    @ATSMethod(29)
    public String getSanitizedSystemInfo() {
        return AppEnvUtils.buildSanitizedSystemInfo();
    }

    @Override
    @ATSMethod(30)
    public String j() {
        return DisplayInfo.mk();
    }

    @Override
    @ATSMethod(31)
    public int s() {
        return DisplayInfo.mq();
    }

    @Override
    @ATSMethod(32)
    public String us() {
        // The screen density dpi from ViewUtils is handed to DisplayInfo, which turns it into the
        // returned string.
        return DisplayInfo.d(ViewUtils.getDensityDpi(SdkContext.getContext()));
    }
}
