/*
 * Helpers for live-stream ads: they map ad content-type codes to the metrics library's enter-from
 * and enter-method enums, collect device and app parameters, and send a live click event.
 * reportLiveClick queues a task on MainThreadExecutor. The task resolves a room id and request id
 * from the AdModel and its LiveInfo, then merges the LiveMetricsBuilder payload with
 * buildReportParams, which draws on getRomVersion, getDensityDir and getTimeZoneOffset. The result
 * goes to SdkSettings.sendEvent. canShowLive gates preloadMaterials here and also gates playback
 * in VideoPluginLoader. Every member is static and no state is kept between calls.
 */
package com.bytedance.sdk.openadsdk.core.video.metrics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.android.metrics.ActionType;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.android.metrics.LiveMetrics;
import com.bytedance.android.metrics.LiveMetricsBuilder;
import com.bytedance.sdk.component.image.LoadCallback;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.core.appenv.AppLogHelper;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.appenv.RomInfoUtils;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoUtils;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.LiveInfo;
import com.bytedance.sdk.openadsdk.core.settings2.VideoSettings;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.network.ImageLoader2;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class LiveMetricsHelper {

    /**
     * Only the six standard DisplayMetrics buckets, from DENSITY_LOW to DENSITY_XXXHIGH, get their
     * own branch. Any other dpi, such as 420 or 560, falls to the default branch, and every label
     * comes from StringHelper.getString.
     */
    public static String getDensityDir(int densityDpi) {
        String density_string = "";
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                density_string = StringHelper.getString(density_string);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                density_string = StringHelper.getString("");
                break;
            case DisplayMetrics.DENSITY_HIGH:
                density_string = StringHelper.getString("");
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                density_string = StringHelper.getString("");
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                density_string = StringHelper.getString("");
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                density_string = StringHelper.getString("");
                break;
            default:
                density_string = StringHelper.getString("");
                break;
        }
        return density_string;
    }

    /**
     * 内容类型转换为 BDLive 枚举
     */
    public static EnterMethod toEnterMethod(int type) {
        // Takes the same content-type codes as toEnterFromMerge, which come from
        // AppEnvUtils.getAdStatusCode. Code 5 pairs LIVE_CARD with AD_UNION_FEED, while 7, 8 and 9
        // all share LIVE_CELL and differ only in their enter-from value.
        switch (type) {

            case 5:
                return EnterMethod.LIVE_CARD;

            case 7:
            case 8:
            case 9:
                return EnterMethod.LIVE_CELL;

            default:
                return EnterMethod.NO_VALUE;
        }
    }

    /**
     * 获取rom厂商的版本号
     */
    public static String getRomVersion() {
        String rom_version_string = "";
        StringBuilder builder = new StringBuilder();
        // Exactly one of three RomInfoUtils branches runs, and each ends by appending
        // Build.VERSION.INCREMENTAL. Any Throwable is swallowed, so the method returns whatever
        // the builder holds so far, which may be partial or empty.
        try {
            if (RomInfoUtils.hasBridgeClass()) {
                builder.append(StringHelper.getString(""));
                builder.append(Build.VERSION.INCREMENTAL);

            } else if (RomInfoUtils.isUserBuild()) {
                rom_version_string = StringHelper.getString(rom_version_string);
                builder.append(rom_version_string);
                builder.append(Build.VERSION.INCREMENTAL);
            } else {
                // When the system property is empty, this branch adds at most the optional brand
                // prefix and the incremental build string.
                String sysProp = RomInfoUtils.getSystemProp();
                if (RomInfoUtils.isBrandMatch(sysProp)) {
                    builder.append(StringHelper.getString(""));
                }
                if (!TextUtils.isEmpty(sysProp)) {
                    builder.append(sysProp);
                    builder.append(StringHelper.getString(rom_version_string));
                }
                builder.append(Build.VERSION.INCREMENTAL);
            }

        } catch (Throwable throwable) {
        }
        return builder.toString();

    }

    /**
     * 构建上报参数
     */
    public static Map<String, String> buildReportParams(Context context) {
        // The keys come from StringHelper. A HashMap is used, so if two lookups yield the same
        // key, the later put replaces the earlier value.
        Map<String, String> map = new HashMap<>();

        map.put(StringHelper.getString(""), DeviceInfo.getDeviceId());
        map.put(StringHelper.getString(""), SdkConfig.appId);
        // UiStringHelper.putHashMapEntry receives the map itself, and its return value serves as
        // the key for the OS release.
        map.put(UiStringHelper.putHashMapEntry("", map, StringHelper.getString(""), ""), Build.VERSION.RELEASE);
        map.put(StringHelper.getString(""), DeviceInfo.getOsApi());
        // Resolution is written height first, then width, joined by a separator string.
        map.put(StringHelper.getString(""), ViewUtils.getScreenHeight(context) + StringHelper.getString("") + ViewUtils.getScreenWidth(context));
        map.put(StringHelper.getString(""), Locale.getDefault().getLanguage());
        // This value is the clamped whole-hour raw offset without daylight saving. The entry at
        // 150 is the current offset in seconds with daylight saving. For UTC+5:30 they give 5 and
        // 19800.
        map.put(StringHelper.getString(""), String.valueOf(getTimeZoneOffset()));
        map.put(StringHelper.getString(""), DeviceUtils.getDeviceFlag(context));
        map.put(StringHelper.getString(""), DeviceInfo.getDeviceBrand());
        map.put(UiStringHelper.putHashMapEntry("", map, StringHelper.getString(""), ""), AppInfoUtils.getTcValue());
        map.put(StringHelper.getString(""), AppInfoUtils.getSdkVersion());
        map.put(StringHelper.getString(""), AppEnvUtils.getPackageName2());
        map.put(StringHelper.getString(""), Locale.getDefault().getCountry());
        map.put(StringHelper.getString(""), Calendar.getInstance().getTimeZone().getID());
        map.put(StringHelper.getString(""),
                String.valueOf(Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 1000));
        map.put(StringHelper.getString(""), getRomVersion());
        map.put(StringHelper.getString(""), Build.MANUFACTURER);
        // Build.MANUFACTURER is added under a second key only when this string list from the
        // context is non-null and non-empty.
        ArrayList<String> devices = ContextUtils.getStringList(context, StringHelper.getString(""));
        if (devices != null && !devices.isEmpty()) {
            map.put(StringHelper.getString(""), Build.MANUFACTURER);
        }
        // Both the density bucket label and the raw dpi are reported, here and at 160.
        map.put(StringHelper.getString(""), getDensityDir(ViewUtils.getDensityDpi(context)));
        map.put(StringHelper.getString(""), String.valueOf(Build.VERSION.SDK_INT));
        map.put(StringHelper.getString(""), String.valueOf(ViewUtils.getDensityDpi(context)));
        map.put(StringHelper.getString(""), Build.BRAND);
        map.put(StringHelper.getString(""), DeviceInfo.getMacAddress());
        map.put(StringHelper.getString(""), AppEnvUtils.getAppVersionCode());
        map.put(StringHelper.getString(""), DeviceInfo.getVersionCode());
        map.put(StringHelper.getString(""), Build.CPU_ABI);
        map.put(StringHelper.getString(""), AppLogHelper.getDeviceId(false));
        return map;
    }


    /**
     * 发送直播相关埋点
     */
    public static void reportLiveClick(final String label, final AdModel adModel, final long context_duration) {

        // The work runs as a named task on MainThreadExecutor, so the caller returns at once and
        // never sees failures from it.
        MainThreadExecutor.submit(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                try {
                    LiveInfo settings = adModel.getLiveInfo();
                    // The ad's own room id wins, and LiveInfo's is used only when that is empty.
                    // If both are empty, no event is sent.
                    String openId = adModel.getRoomId();
                    if (TextUtils.isEmpty(openId) && settings != null) {
                        openId = settings.getRoomId();
                    }

                    if (TextUtils.isEmpty(openId)) {
                        return;
                    }

                    // Request id priority is the reverse of room id: LiveInfo first, then the
                    // AdModel.
                    String requestId = settings == null ? null : settings.getRequestId();
                    if (TextUtils.isEmpty(requestId)) {
                        requestId = adModel.getRequestId();
                    }

                    // Long.parseLong throws on a non-numeric room id. That exception, and a null
                    // adModel, end in the catch at 206, which only logs. Report params are built
                    // from SdkContext.getContext(), not from a caller's context.
                    JSONObject jsonObject = LiveMetrics.filterParam(new LiveMetricsBuilder()
                            .roomId(Long.parseLong(openId))
                            .anchorId(settings != null ? settings.getAnchorId() : "")
                            .requestId(requestId)
                            .enterFromMerge(toEnterFromMerge(AppEnvUtils.getAdStatusCode(adModel)))
                            .enterMethod(toEnterMethod(AppEnvUtils.getAdStatusCode(adModel)))
                            .actionType(ActionType.CLICK)
                            .duration(context_duration).build(), buildReportParams(SdkContext.getContext()));
                    // The ad's log extra is added to the filtered JSON just before the event is
                    // sent under the caller's label.
                    jsonObject.put(StringHelper.getString(""), adModel.getLogExtra());
                    SdkSettings.sendEvent(label, jsonObject);

                } catch (Throwable e) {
                    LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), e);
                }

            }
        });

    }

    /**
     * 判断是否展示直播视图
     */
    public static boolean canShowLive(AdModel adModel) {
        // Both the global live switch and the per-ad video setting must be on.
        return SdkConfig.isLiveEnabled() && VideoSettings.isEnabled(adModel);
    }

    public static int getTimeZoneOffset() {
        // Integer division truncates toward zero, so a raw offset of UTC-3:30 (-12600000 ms) gives
        // -3. The clamp keeps the value within -12 to 12, so UTC+14 is reported as 12.
        int time_zone_offset = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
        if (time_zone_offset < -12) {
            time_zone_offset = -12;
        }
        if (time_zone_offset > 12) {
            time_zone_offset = 12;
        }
        return time_zone_offset;
    }


    /**
     * 内容类型转换为 BDLive.
     */
    public static EnterFromMerge toEnterFromMerge(int type) {
        // Any code other than 5, 7, 8 or 9, for example 3, maps to NO_VALUE.
        switch (type) {
            case 7:
                //excite
                return EnterFromMerge.AD_UNION_EXCITATION;

            case 8:
                //insert
                return EnterFromMerge.AD_UNION_INSERT;

            case 5:
                //feed
                return EnterFromMerge.AD_UNION_FEED;

            case 9:
                //draw
                return EnterFromMerge.AD_UNION_DRAW;

            default: return EnterFromMerge.NO_VALUE;
        }
    }

    /**
     * 提前预加载直播素材
     */
    public static void preloadMaterials(AdModel adModel) {
        // Nothing is fetched for a null ad or when canShowLive rejects it.
        if (adModel == null) {
            return;
        }

        if (!canShowLive(adModel)) {
            return;
        }

        // The two values from VideoSettings are used as image URLs, and each is fetched only when
        // non-empty.
        String liveImage = VideoSettings.getTitle(adModel);
        String liveHeader = VideoSettings.getRetryCount(adModel);
        if (!TextUtils.isEmpty(liveImage)) {
            // Both callbacks are empty, so a failed load is dropped silently and only
            // ImageLoader2's own handling of the request has any effect.
            ImageLoader2.with(liveImage).load(new LoadCallback() {
                @Override
                @ATSMethod(1)
                public void onSuccess(ImageResponse imageResponse) {

                }

                @Override
                @ATSMethod(2)
                public void onFailed(int i, String s, Throwable throwable) {

                }
            });
        }

        if (!TextUtils.isEmpty(liveHeader)) {
            ImageLoader2.with(liveHeader).load(new LoadCallback() {
                @Override
                @ATSMethod(1)
                public void onSuccess(ImageResponse imageResponse) {

                }

                @Override
                @ATSMethod(2)
                public void onFailed(int i, String s, Throwable throwable) {

                }
            });
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public static boolean isLiveAd(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public static void report(java.lang.String p0, com.bytedance.sdk.openadsdk.core.settings2.AdModel p1, long p2) {}
    // (end of added members)
}
