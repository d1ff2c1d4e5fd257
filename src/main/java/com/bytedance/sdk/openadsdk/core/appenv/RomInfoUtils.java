/*
 * Derives ROM and firmware description strings from android.os.Build fields and from system
 * properties read through a PropertyProvider that AutoService loads. computeRomInfo runs an
 * ordered chain of brand, manufacturer, build and property checks and returns the string built by
 * the first branch that matches. getRomInfo and getFingerprint keep their results in static
 * fields, and several checks keep a 0/1 flag so their work runs once. One property goes through
 * getCachedProp, which prefers a value persisted in a CacheFactory store and otherwise fetches it
 * on a TaskExecutor thread, waiting at most one second.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.property.PropertyProvider;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.PriorityFutureTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class RomInfoUtils {

    /**
     * Reads the property through getSystemProp, so it can block for up to a second. When the
     * lowercased value contains either marker string, it returns that value joined to
     * Build.DISPLAY; otherwise it returns an empty string.
     */
    public static String getDisplayInfoIfMatch() {
        String romInfo = getSystemProp();
        return romInfo != null && (romInfo.toLowerCase().contains(StringHelper.getString("")) ||
                romInfo.toLowerCase().contains(StringHelper.getString("")))
                ? UiStringHelper.newBuilderWithString(romInfo).append(StringHelper.getString("")).append(Build.DISPLAY).toString() : "";
    }

    /**
     * Only when hasBridgeClass finds its class: builds a prefix, the queried property, a separator
     * and Build.VERSION.INCREMENTAL. Otherwise it returns an empty string.
     */
    public static String getVersionIncremental() {
        return hasBridgeClass()
                ? new StringBuilder(StringHelper.getString(""))
                .append(queryProp(StringHelper.getString("")))
                .append(StringHelper.getString(""))
                .append(Build.VERSION.INCREMENTAL).toString()
                : "";
    }

    /**
     * The persisted value is read under a fixed cache key before key is used at all. Key is
     * queried only when nothing is stored.
     */
    public static String getCachedProp(final String key) {
        String value = "";

        try {
            value = readStoredValue();
            if (TextUtils.isEmpty(value)) {
                // With nothing stored, RomInfoTask runs off the calling thread. The task also
                // persists a non-empty result, so later calls return from readStoredValue without
                // starting a task.
                RomInfoUtils.RomInfoTask task = new RomInfoUtils.RomInfoTask(key);
                final PriorityFutureTask futureTask = new PriorityFutureTask(task, 5, 2);
                TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
                    @Override
                    public void run() {
                        futureTask.run();
                    }
                });
                // On a timeout, interruption or any other throwable, the catch leaves value as the
                // empty stored string, and the caller gets an empty string.
                value = (String) futureTask.get(1L, TimeUnit.SECONDS);
            }
        } catch (Throwable ignored) {
        }

        return value == null ? "" : value;
    }

    public static String getDisplayIfMatch() {
        String display = Build.DISPLAY;
        return display != null && display.toLowerCase().contains(StringHelper.getString("")) ? display : "";
    }

    public static int bridgeClassFlag = 0;

    /**
     * Flag 1 records that Class.forName succeeded, after which the lookup is skipped. While the
     * flag is still 0, every call retries the lookup.
     */
    public static boolean hasBridgeClass() {
        if (bridgeClassFlag == 0) {
            try {
                Class.forName(StringHelper.getString(""));
                bridgeClassFlag = 1;
            } catch (Exception e) {
            }
        }

        return bridgeClassFlag == 1;
    }

    public static String cachedFingerprint = null; // 用于缓存 Fingerprint
    /**
     * The cache test is isEmpty, so an empty fingerprint is computed again on each call rather
     * than kept.
     */
    public static String getFingerprint() {
        if (TextUtils.isEmpty(cachedFingerprint)) {
            cachedFingerprint = computeFingerprint();
        }
        return cachedFingerprint;
    }

    /**
     * A null or empty brand is replaced by the system property, which may block for up to a
     * second. The result is also true whenever isBrandStartsMatch matches, whatever brand was
     * passed.
     */
    public static boolean isBrandMatch(String brand) {
        if (TextUtils.isEmpty(brand)) {
            brand = getSystemProp();
        }
        return (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith(StringHelper.getString(""))) || isBrandStartsMatch();
    }

    public static int manufacturerFlag = Integer.MAX_VALUE;

    /**
     * Integer.MAX_VALUE marks "not yet checked"; the first call stores 0 or 1 and later calls
     * reuse it. The lowercased manufacturer is compared against the target as
     * replaceUrlPlaceholders returns it.
     */
    public static boolean isManufacturerFlagged() {
        if (manufacturerFlag == Integer.MAX_VALUE) {
            String manufacturer = Build.MANUFACTURER;
            String targetManufacturer = AppEnvUtils.replaceUrlPlaceholders(StringHelper.getString(""));
            if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase(Locale.ROOT).contains(targetManufacturer)) {
                manufacturerFlag = 1;
            } else {
                manufacturerFlag = 0;
            }
        }

        return manufacturerFlag == 1;
    }

    public static String cachedRomInfo;
    /**
     * Same lazy pattern as getFingerprint: an empty computeRomInfo result is recomputed on each
     * call.
     */
    public static String getRomInfo() {
        if (TextUtils.isEmpty(cachedRomInfo)) {
            cachedRomInfo = computeRomInfo();
        }
        return cachedRomInfo;
    }

    /**
     * Two properties, each after its own prefix string, joined into one description.
     */
    public static String getCompositeInfo() {
        return new StringBuilder(StringHelper.getString("")).append(queryProp(StringHelper.getString(""))).append(StringHelper.getString("")).append(queryProp(StringHelper.getString(""))).toString();
    }

    /**
     * Lowercases the property and accepts either propMarker or a second marker string.
     */
    public static boolean hasVersionMarker() {
        String prop = queryProp(StringHelper.getString(""));
        return !TextUtils.isEmpty(prop) && (prop.toLowerCase().contains(propMarker) || prop.toLowerCase().contains(StringHelper.getString("")));
    }

    public static String getCombinedInfo() {
        return queryProp(StringHelper.getString("")) + StringHelper.getString("") + Build.DISPLAY;
    }

    /**
     * The provider is looked up through AutoService on every call. With no provider the result is
     * an empty string, while a provider's own return value is passed through as is.
     */
    public static String queryProp(String romKey) {
        PropertyProvider property = AutoService.load(PropertyProvider.class);
        return property != null ? property.getProperty(romKey) : "";
    }

    /**
     * The base string combines Build.DISPLAY and Build.VERSION.INCREMENTAL through UiStringHelper.
     * A prefix is chosen by the first match in order: bridge class, other bridge class, then three
     * manufacturer substrings. With no match, the base is returned without a prefix.
     */
    public static String computeFingerprint() {
        String display = Build.DISPLAY;
        String incremental = Build.VERSION.INCREMENTAL;
        String result = UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(display), incremental);
        String manufacturer = Build.MANUFACTURER;
        String encoded;
        if (hasBridgeClass()) {
            encoded = "";
        } else if (hasOtherBridgeClass()) {
            encoded = "";
        } else if (manufacturer.toLowerCase(Locale.ROOT).contains(StringHelper.getString(""))) {
            encoded = "";
        } else if (manufacturer.toLowerCase(Locale.ROOT).contains(StringHelper.getString(""))) {
            encoded = "";
        } else {
            if (!manufacturer.toLowerCase(Locale.ROOT).contains(StringHelper.getString(""))) {
                return result;
            }

            encoded = "";
        }

        // Only the branch that matched reaches here; its string is passed through
        // StringHelper.getString and placed in front of the base.
        result = StringHelper.getString(encoded) + result;
        return result;
    }

    /**
     * True when Build.DISPLAY contains one marker or Build.USER equals another, case-sensitively
     * in both tests.
     */
    public static boolean isUserBuild() {
        return Build.DISPLAY.contains(StringHelper.getString("")) || Build.USER.equals(StringHelper.getString(""));
    }

    public static boolean hasProp() {
        String prop = queryProp(StringHelper.getString(""));
        return !TextUtils.isEmpty(prop);
    }

    /**
     * Build.DISPLAY, a separator and a queried property, with no check on either part.
     */
    public static String getDisplayWithProp() {
        return Build.DISPLAY + StringHelper.getString("") + queryProp(StringHelper.getString(""));
    }

    /**
     * The match runs on manufacturer and brand concatenated and lowercased with the default
     * locale, so one call covers both fields.
     */
    public static boolean isBrandOrManufacturerMatch() {
        String brandAndManufacturer = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(brandAndManufacturer)) {
            return false;
        }

        brandAndManufacturer = brandAndManufacturer.toLowerCase();
        return brandAndManufacturer.contains(StringHelper.getString("")) ||
                brandAndManufacturer.contains(StringHelper.getString(""));
    }

    /**
     * Because && binds tighter than ||, the final case-insensitive equality is tested even when
     * Build.MANUFACTURER is empty; equalsIgnoreCase gives false for null.
     */
    public static boolean isBrandPrefixMatch() {

        if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().startsWith(StringHelper.getString(""))) {
            return true;
        }

        return !TextUtils.isEmpty(Build.MANUFACTURER)
                && Build.MANUFACTURER.toLowerCase().startsWith(StringHelper.getString(""))
                || StringHelper.getString("").equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Any exception is logged and the result is false, as it is for an empty manufacturer.
     */
    public static boolean containsManufacturerMarker() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                return manufacturer.toLowerCase().contains(StringHelper.getString(""));
            }
        } catch (Exception e) {
            LogUtils.log(StringHelper.getString(""), e.getMessage());
        }
        return false;
    }

    /**
     * The single property routed through getCachedProp. The first use can block for up to one
     * second, and later uses read the persisted copy.
     */
    public static String getSystemProp() {
        return getCachedProp(StringHelper.getString(""));
    }

    // 判断系统属性是否等于指定值
    public static boolean isPropEqual() {
        try {
            String propValue = queryProp(StringHelper.getString(""));
            // equalsIgnoreCase on the constant side returns false for a null property value.
            return StringHelper.getString("").equalsIgnoreCase(propValue);
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Lowercases Build.DISPLAY before looking for displayMarker.
     */
    public static boolean isDisplayMarked() {
        return !TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.toLowerCase().contains(displayMarker);
    }

    /**
     * Only when isManufacturerFlagged holds: a prefix, a queried property, a separator and
     * Build.DISPLAY; otherwise an empty string.
     */
    public static String getManufacturerVersion() {
        return isManufacturerFlagged()
                ? new StringBuilder(StringHelper.getString(""))
                .append(queryProp(StringHelper.getString("")))
                .append(StringHelper.getString("")).append(Build.DISPLAY).toString()
                : "";
    }

    /**
     * Queries the same property twice, once inside hasProp and again for the text, and returns an
     * empty string when it is empty.
     */
    public static String getPropVersion() {
        return hasProp()
                ? new StringBuilder(StringHelper.getString("")).append(queryProp(StringHelper.getString("")))
                .append(StringHelper.getString(""))
                .append(Build.DISPLAY).toString()
                : "";
    }

    /**
     * Brand prefix first, then manufacturer prefix; any throwable gives false.
     */
    public static boolean isBrandStartsMatch() {
        try {
            return !TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().startsWith(StringHelper.getString(""))
                    || !TextUtils.isEmpty(Build.MANUFACTURER)
                    && Build.MANUFACTURER.toLowerCase().startsWith(StringHelper.getString(""));
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * Reads from a named CacheFactory store; a missing store, a missing entry or any throwable
     * gives an empty string.
     */
    public static String readStoredValue() {
        String stored = "";

        try {
            stored = CacheFactory.get(StringHelper.getString("")).getString(StringHelper.getString(""), "");
        } catch (Throwable ignored) {
        }

        return stored;
    }

    // 用于记录 hasOtherBridgeClass 检测结果的标志
    public static int otherBridgeClassFlag = 0;
    /**
     * Same one-way caching as hasBridgeClass: only a successful Class.forName sets the flag to 1.
     */
    public static boolean hasOtherBridgeClass() {
        if (otherBridgeClassFlag == 0) {
            try {
                Class.forName(StringHelper.getString(""));
                otherBridgeClassFlag = 1;
            } catch (Exception e) {
            }
        }
        return otherBridgeClassFlag == 1;
    }

    /**
     * The order decides the result, because several checks can hold at once and only the first
     * match's string is returned. Later branches such as getDisplayInfoIfMatch may block on
     * getSystemProp, which the earlier branches avoid.
     */
    public static String computeRomInfo() {
        if (hasBridgeClass()) {
            return getVersionIncremental();
        } else if (isUserBuild()) {
            return getDisplayIfMatch();
        } else if (isManufacturerFlagged()) {
            return getManufacturerVersion();
        } else {
            String info = getDisplayInfoIfMatch();
            if (!TextUtils.isEmpty(info)) {
                return info;
            } else if (hasVersionMarker()) {
                return getCompositeInfo();
            } else if (isDisplayMarked()) {
                return getDisplayWithProp();
            } else if (isBrandOrManufacturerMatch()) {
                return getCombinedInfo();
            } else {
                info = getPropVersion();
                if (!TextUtils.isEmpty(info)) {
                    return info;
                } else {
                    StringBuilder builder;
                    String suffix;
                    // The final fallback. A manufacturer that does not contain the marker tries
                    // the brand prefix, then the property equality; each choice supplies a prefix
                    // builder and a suffix that are joined on return.
                    if (!Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains(StringHelper.getString(""))) {
                        if (isBrandPrefixMatch()) {
                            builder = new StringBuilder(StringHelper.getString(""));
                            suffix = getSystemProp();
                        } else if (!isPropEqual()) {
                            builder = new StringBuilder();
                            UiStringHelper.appendDecodedTwoStrings(builder, Build.DISPLAY, "");
                            suffix = Build.VERSION.INCREMENTAL;
                        } else {
                            builder = new StringBuilder(StringHelper.getString(""));
                            suffix = getSystemProp();
                        }
                    } else {
                        builder = new StringBuilder(StringHelper.getString(""));
                        UiStringHelper.appendDecodedTwoStrings(builder, Build.DISPLAY, "");
                        suffix = Build.VERSION.INCREMENTAL;
                    }
                    return builder.append(suffix).toString();
                }
            }
        }
    }


    /**
     * Runs on a worker thread for getCachedProp. A non-empty value is written to the store that
     * readStoredValue reads, and an empty value is returned without being stored.
     */
    public static class RomInfoTask implements Callable<String> {
        public String romKey;

        public RomInfoTask(String key) {
            this.romKey = key;
        }

        @Override
        public String call() {
            System.currentTimeMillis();
            String value = queryProp(this.romKey);

            System.currentTimeMillis();

            if (!TextUtils.isEmpty(value)) {
                try {
                    CacheFactory.get(StringHelper.getString(""))
                            .putString(StringHelper.getString(""), value);
                } catch (Throwable ignored) {
                }
            }

            return value;
        }
    }

    /**
     * True when the lowercased manufacturer contains either marker; exceptions are logged and give
     * false.
     */
    public static boolean isManufacturerMarkerPresent() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                return manufacturer.toLowerCase().contains(StringHelper.getString("")) ||
                        manufacturer.toLowerCase().contains(StringHelper.getString(""));
            }
        } catch (Exception e) {
            LogUtils.log(StringHelper.getString(""), e.getMessage());
        }
        return false;
    }

    public static final CharSequence romMarker = StringHelper.getString("");
    /**
     * Matched against lowercased text by isDisplayMarked and hasVersionMarker, so only lowercase
     * letters in these markers can match.
     */
    public static final CharSequence displayMarker = StringHelper.getString("");
    public static final CharSequence propMarker = StringHelper.getString("");
    public static final CharSequence vendorMarker = StringHelper.getString("");
}
