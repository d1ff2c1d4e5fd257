/*
 * Collects device, memory, network, screen and locale facts into an insertion-ordered map and
 * renders them as a space-separated key/value string, optionally preceded by a prefix.
 * getDeviceInfoString fills the map only while it is empty, so later calls reuse the first values
 * even if device state changes. The user agent is likewise fetched once from WebView settings and
 * cached. Static helpers compute the network type, a performance flag, dark mode and a
 * memory-availability flag, with the two memory helpers feeding the last one. The prefix flag is
 * shared by getPrefix and getDeviceInfoString and is set through setPrefixEnabled.
 */
package com.kwad.sdk.core.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.download.core.StringHelper;

import com.kwad.sdk.device.utils.DeviceStateUtils;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ScreenUtils;
import com.kwad.sdk.utils.StorageUtils2;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class DetailedDeviceInfo implements DeviceInfo {

    /**
     * Null or empty means not yet fetched, so a failed lookup is retried on the next call.
     */
    public String userAgent;

    /**
     * Starts true and is read by both getPrefix and getDeviceInfoString.
     */
    public boolean prefixEnabled = true;

    /**
     * LinkedHashMap keeps insertion order, so the rendered string follows fillInfoMap's order; a
     * repeated key replaces the value but keeps its first position.
     */
    public Map<String, String> infoMap = new LinkedHashMap<>();

    /**
     * Each entry contributes a leading space, the key, a StringHelper separator and the value; an
     * empty map yields an empty builder.
     */
    private StringBuilder buildInfoString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> next : infoMap.entrySet()) {
            sb.append(" ").append(next.getKey()).append(StringHelper.getString("")).append(next.getValue());
        }
        return sb;
    }

    /**
     * Uses the first entry of the default LocaleList and falls back to Chinese when it is null. As
     * a side effect it also stores the chosen locale in the static defaultLocale.
     */
    public static String getDefaultLanguage() {
        defaultLocale = LocaleList.getDefault().get(0);
        if (defaultLocale == null) {
            defaultLocale = Locale.CHINESE;
        }
        return defaultLocale.getLanguage();
    }

    public static Locale defaultLocale;

    /**
     * Clamps to 524288000 (500 * 1024 * 1024); e.g. 600000000 becomes 524288000 while 300000000
     * passes through unchanged.
     */
    public static long capMemory(long memory) {
        return memory > 524288000 ? 524288000 : memory;
    }

    /**
     * The quotient of pss / 512000 picks a divisor: 0 returns the 524288000 ceiling, 1 becomes 2,
     * anything larger becomes 3, and the result is pss / divisor * 1024. Examples: pss 100000
     * gives 524288000; pss 600000 gives quotient 1, so 300000 * 1024 = 307200000; pss 2000000
     * gives divisor 3, so 666666 * 1024 = 682665984.
     */
    public static long computeMemoryBudget(long pss) {
        long pssMb = pss / 512000;
        if (pssMb != 0) {
            if (pssMb == 1) {
                pssMb = 2;
            } else {
                pssMb = 3;
            }
            return pss / pssMb * 1024;
        }
        return 524288000;
    }


    /**
     * Runs only while the map is empty, with each key looked up through StringHelper. The total
     * memory is shifted right by 20 bits before storing, the same conversion getPerformanceLevel
     * applies.
     */
    private void fillInfoMap(Context context) {
        this.infoMap.put(StringHelper.getString(""), StringHelper.getString(""));
        this.infoMap.put(StringHelper.getString(""), StringHelper.getString(""));
        int arm64 = AbiUtil.isArm64(context) ? 1 : 0;
        this.infoMap.put(StringHelper.getString(""), String.valueOf(arm64));
        this.infoMap.put(StringHelper.getString(""), String.valueOf(StorageUtils2.getTotalMemory(context) >> 20));
        this.infoMap.put(StringHelper.getString(""), StringHelper.getString(""));
        this.infoMap.put(StringHelper.getString(""), StringHelper.getString(""));
        this.infoMap.put(StringHelper.getString(""), StringHelper.getString(""));
        this.infoMap.put(StringHelper.getString(""), String.valueOf(DeviceStateUtils.getState(context)));
        this.infoMap.put(StringHelper.getString(""), StringHelper.getString(""));
        this.infoMap.put(StringHelper.getString(""), getNetworkType(context));
        this.infoMap.put(StringHelper.getString(""), String.valueOf(getPerformanceLevel(context)));
        this.infoMap.put(StringHelper.getString(""), String.valueOf(isDarkMode(context)));
        int textZoom = StorageUtils2.getTextZoom(context);
        int inLowTextZoomRange = 0;
        // The flag is 1 only for a text zoom from 1 to 14 inclusive; zero, negatives and 15 or
        // more give 0.
        if (textZoom > 0 && textZoom < 15) {
            inLowTextZoomRange = 1;
        }
        this.infoMap.put(StringHelper.getString(""), String.valueOf(inLowTextZoomRange));
        this.infoMap.put(StringHelper.getString(""), getDefaultLanguage());
        this.infoMap.put(StringHelper.getString(""), String.valueOf(ScreenUtils.getScreenHeight(context)));
        this.infoMap.put(StringHelper.getString(""), String.valueOf(ScreenUtils.getScreenWidth(context)));
        this.infoMap.put(StringHelper.getString(""), String.valueOf(ScreenUtils.getScreenDensity(context)));
        this.infoMap.put(StringHelper.getString(""), StringHelper.getString(""));
        this.infoMap.put(StringHelper.getString(""), String.valueOf(getMemoryAvailability(context)));
    }

    /**
     * A non-empty cached value is returned at once. A null context returns "" without caching. If
     * WebSettings throws, the error is logged and the field is returned as it was, which may be
     * null.
     */
    private String getCachedUserAgent(Context context) {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        if (context == null) {
            return "";
        }
        try {
            if (TextUtils.isEmpty(userAgent)) {
                userAgent = WebSettings.getDefaultUserAgent(context);
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
        return userAgent;
    }

    /**
     * A null context and the no-active-network case each return a fixed lookup. A non-mobile type
     * returns one of two lookups depending on whether it is Wi-Fi. A mobile connection returns its
     * subtype name, or the type name when the subtype is empty.
     */
    public static String getNetworkType(Context context) {
        if (context == null) {
            return StringHelper.getString("");
        }
        NetworkInfo activeNetworkInfo = NetworkUtils.getActiveNetworkInfo(context);
        if (activeNetworkInfo != null) {
            int type = activeNetworkInfo.getType();
            if (type != ConnectivityManager.TYPE_MOBILE) {
                return StringHelper.getString(type != ConnectivityManager.TYPE_WIFI ? "" : "");
            }
            String subtypeName = activeNetworkInfo.getSubtypeName();
            return TextUtils.isEmpty(subtypeName) ? activeNetworkInfo.getTypeName() : subtypeName;
        }
        return StringHelper.getString("");
    }

    public static int getPerformanceLevel(Context context) {
        // Returns 0 only for an arm64 device whose shifted total exceeds 4096 and 1 otherwise;
        // e.g. a total of 8589934592 becomes 8192, giving 0 on arm64 and 1 on any other ABI.
        long memoryClass = (StorageUtils2.getTotalMemory(context) >> 20);
        int i = 1;
        if (AbiUtil.isArm64(context) && memoryClass > 4096) {
            i = 0;
        }
        int result = 0;
        if (i != 0) {
            result = 1;
        }
        return result;
    }

    public static int isDarkMode(Context context) {
        try {
            // Masks uiMode with 0x30 (UI_MODE_NIGHT_MASK) and compares with 32
            // (UI_MODE_NIGHT_YES). Any Throwable, including from a null context, is logged and
            // gives 0.
            return ((context.getResources().getConfiguration().uiMode & 0x30) == 32) ? 1 : 0;
        } catch (Throwable th) {
            Logger2.printStackTraceOnly(th);
            return 0;
        }
    }

    /**
     * Returns 0 when enough memory is available, 1 otherwise.
     */
    public static int getMemoryAvailability(Context context) {
        // The service name is looked up through StringHelper and the result is cast to
        // ActivityManager.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringHelper.getString(""));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        boolean memoryEnoughBoolean = false;
        if (!memoryInfo.lowMemory) {
            long availMem = memoryInfo.availMem;
            long threshold = capMemory(memoryInfo.threshold);
            // Memory counts as enough only when not low and availMem exceeds the capped threshold
            // plus the PSS budget. Example: threshold 200000000 and PSS 600000 give 200000000 +
            // 307200000 = 507200000, so 600000000 available returns 0 and 400000000 returns 1.
            if (availMem > threshold + computeMemoryBudget(Debug.getPss())) {
                memoryEnoughBoolean = true;
            }
        }
        boolean memoryEnough = memoryEnoughBoolean;
        int result = 0;
        if (!memoryEnough) {
            result = 1;
        }
        return result;
    }

    @Override
    public String getPrefix() {
        // Starts from one lookup and switches to another when prefixEnabled is true.
        String string = StringHelper.getString("");
        if (this.prefixEnabled) {
            string = StringHelper.getString("");
        }
        return string;
    }

    @Override
    public String getUserAgent(Context context) {
        return getCachedUserAgent(context);
    }

    @Override
    public String getDeviceInfoString(Context context) {
        try {
            // If fillInfoMap throws partway, the map is already non-empty and is never completed
            // on later calls.
            if (this.infoMap.isEmpty()) {
                fillInfoMap(context);
            }
            StringBuilder buildInfoString = buildInfoString();
            // The prefix goes in front of the first entry's leading space.
            if (this.prefixEnabled) {
                buildInfoString.insert(0, StringHelper.getString(""));
            }
            return buildInfoString.toString();
        } catch (Throwable th) {
            Logger2.w(StringHelper.getString(""), StringHelper.getString("") + th.getMessage());
            return "";
        }
    }

    @Override
    public void setPrefixEnabled(boolean enabled) {
        this.prefixEnabled = enabled;
    }
}
