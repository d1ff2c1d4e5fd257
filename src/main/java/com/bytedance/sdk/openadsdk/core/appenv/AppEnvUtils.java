/*
 * Static helpers for the ad SDK. They cache app and device facts, build service URLs, launch apps
 * and deep links, probe intents and read values from an ad model's ext JSON. Many public static
 * volatile fields act as lazy caches: getters fill them on first read from the PackageManager or
 * SdkConfigStore and reuse them afterwards, mostly treating an empty or non-positive value as not
 * loaded. The user agent flows from WebSettings through sanitizeUserAgentString into userAgent and
 * SdkConfigStore; loadUserAgent reads it back and queues a single background refresh when the
 * stored copy is stale. Ads cross activity or process boundaries through putAdInIntent or
 * putAdInMap and are rebuilt by parseAdFromIntent, which removes the key-value store copy it
 * reads. Intent probes go through canResolveIntentCached, which keeps one answer per URI for a
 * day.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.flow.schedule.Scheduler;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.panglearmor.SecurityDecoder;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ProcessUtil;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.AdJsonParser;
import com.bytedance.sdk.openadsdk.core.CacheManager;
import com.bytedance.sdk.openadsdk.core.DeepLinkRouter;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.bridge.action.handler.AppInfoActionHandler;
import com.bytedance.sdk.openadsdk.core.bridge.action.handler.ClickActionHandler;
import com.bytedance.sdk.openadsdk.core.bridge.action.handler.CloseActionHandler;
import com.bytedance.sdk.openadsdk.core.bridge.action.handler.DislikeActionHandler;
import com.bytedance.sdk.openadsdk.core.tt.action.handler.DownloadDialogHandler;
import com.bytedance.sdk.openadsdk.core.tt.action.handler.EndCardWebView;
import com.bytedance.sdk.openadsdk.core.tt.action.handler.LabelEventSender;
import com.bytedance.sdk.openadsdk.core.tt.action.handler.MaterialEventSender;
import com.bytedance.sdk.openadsdk.core.bridge.action.handler.MuteActionHandler;
import com.bytedance.sdk.openadsdk.core.tt.action.handler.OpenPageHandler;
import com.bytedance.sdk.openadsdk.core.bridge.action.handler.PermissionActionHandler;
import com.bytedance.sdk.openadsdk.core.bridge.action.handler.PrivacyActionHandler;
import com.bytedance.sdk.openadsdk.core.tt.action.handler.RegistrationPopupHandler;
import com.bytedance.sdk.openadsdk.core.bridge.action.handler.ReportActionHandler;
import com.bytedance.sdk.openadsdk.core.bridge.action.handler.RewardActionHandler;
import com.bytedance.sdk.openadsdk.core.bridge.action.handler.ShowActionHandler;
import com.bytedance.sdk.openadsdk.core.bridge.action.handler.SkipActionHandler;
import com.bytedance.sdk.openadsdk.core.bridge.action.handler.VideoActionHandler;
import com.bytedance.sdk.openadsdk.core.config.SdkConfigStore;
import com.bytedance.sdk.openadsdk.core.deeplink.dialog.PluginLauncher;
import com.bytedance.sdk.openadsdk.core.plugin.TimedTask;
import com.bytedance.sdk.openadsdk.core.settings.RemoteSettings;
import com.bytedance.sdk.openadsdk.core.settings2.AdExtra;
import com.bytedance.sdk.openadsdk.core.settings2.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings2.MaterialDetails;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.settings2.TemplateInfo;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings2.NativeConfig;
import com.bytedance.sdk.openadsdk.core.settings2.ReportItem;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.sy.z;
import com.bytedance.sdk.openadsdk.device.ProcessInfo;
import com.bytedance.sdk.openadsdk.tools.AdLog;
import com.bytedance.sdk.openadsdk.web.bridge.message.BridgeMessage;
import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.media.VideoInfo;

import app.download.core.StringHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppEnvUtils {
    /**
     * Lazily loaded SdkConfigStore values. Each matching getter reuses a positive value and
     * rereads the store while the field is 0 or below.
     */
    public static volatile long cachedConfigLongA;
    public static volatile int cachedConfigIntA;
    public static volatile String cachedConfigString;
    public static volatile int cachedConfigIntB;
    /**
     * Starts at -1 so that getCachedConfigIntD can tell "not loaded" apart from a stored 0.
     */
    public static volatile int cachedConfigIntD = -1;
    public static volatile long cachedConfigLongC;
    public static volatile int cachedConfigIntC;
    /**
     * Starts at -1, and getLastEventTime returns it as is.
     */
    public static long lastEventTime = -1L;
    /**
     * Set by registerRenderers on its first call so that later calls do nothing.
     */
    public static volatile boolean initialized;
    public static volatile long cachedConfigLongB;
    /**
     * Guards the stale user agent refresh. loadUserAgent sets it with compareAndSet before
     * queueing the task, and refreshUserAgent clears it only after every step has succeeded.
     */
    public static final AtomicBoolean userAgentRefreshing = new AtomicBoolean(false);
    /**
     * Empty until loadUserAgent or a refresh fills it. getUserAgentOrLoad uses this emptiness to
     * decide whether to load.
     */
    public static volatile String userAgent = "";
    /**
     * Filled together with appVersionName by whichever of getAppVersionCode or getAppVersionName
     * runs first with a context.
     */
    public static volatile String appVersionCode = null;
    public static volatile String appVersionName = null;
    /**
     * Cached by getPackageName2 after the first successful lookup.
     */
    public static volatile String packageName = null;
    /**
     * Side output of setSanitizedUserAgent: a fixed default for empty input, null when the input
     * contains the marker, otherwise the input itself.
     */
    public static String sanitizedUserAgent = null;
    /**
     * Side output of setCachedQueryString, following the same three-way rule as
     * sanitizedUserAgent.
     */
    public static String cachedQueryString = null;

    /**
     * Parses the text with parseJsonObject and reads one looked-up int key. Null, empty and
     * malformed JSON all yield 0.
     */
    public static int getStatusCodeFromJson(String json) {
        return optIntValue(parseJsonObject(json));
    }

    /**
     * Takes the same path as getStatusCodeFromJson but reads a double, so any unparsable input
     * gives 0.0.
     */
    public static double parseDoubleFromJson(String json) {
        return optDoubleValue(parseJsonObject(json));
    }

    /**
     * Reads an int from the ad's ext JSON, 0 when the JSON or the key is missing.
     * isStatusFiveWithType7, isStatusNine, isDownloadPending, isStatusThreeOrFour and
     * getAdStatusString all branch on this value. The model must not be null.
     */
    public static int getAdStatusCode(AdModel adModel) {
        JSONObject extJson = adModel.getExtJson();
        if (extJson != null) {
            return extJson.optInt(StringHelper.getString(""), 0);
        }
        return 0;
    }

    /**
     * Answers whether a package is present. When hasStoragePermission passes, it asks the
     * PackageManager, and NameNotFoundException or any other throw means absent. Otherwise it
     * falls back to hasFileInSdk, and only when the settings' close switch is on.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (context == null) {
            return false;
        } else if (TextUtils.isEmpty(pkgName)) {
            return false;
        } else if (hasStoragePermission(context)) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            } catch (Throwable e) {
                return false;
            }

            return packageInfo != null;
        } else {
            return SdkContext.getSettings().isCloseEnabled() && hasFileInSdk(pkgName);
        }
    }

    /**
     * Probes two candidate locations built by getExternalFile, checking the second only when the
     * first does not exist.
     */
    public static boolean hasFileInSdk(String name) {
        boolean exists = getExternalFile(StringHelper.getString(""), name).exists();
        if (!exists) {
            exists = getExternalFile(StringHelper.getString(""), name).exists();
        }

        return exists;
    }

    /**
     * Builds a File under a root taken from an environment variable, with a fixed root when the
     * variable is unset. The relative part is a prefix, dir, a separator and name joined in that
     * order.
     */
    public static File getExternalFile(String dir, String name) {
        String root = System.getenv(StringHelper.getString(""));
        if (root == null) {
            root = StringHelper.getString("");
        }

        return new File(root, new StringBuilder(StringHelper.getString("")).append(dir).append(StringHelper.getString("")).append(name).toString());
    }

    /**
     * Decides whether a URL may be loaded. An empty URL or a null state allows it, and state 1
     * blocks everything. URLs with either of the first two prefixes are allowed outright, and so
     * are URLs with neither web prefix. Only web URLs are checked against z.loggedUrls, which
     * loadWhitelistHosts fills on first use. A URL with no host, or a set that is still empty
     * after loading, is allowed.
     */
    public static boolean isUrlAllowed(String url, AtomicInteger state) {
        if (TextUtils.isEmpty(url)) {
            return true;
        } else if (state == null) {
            return true;
        } else if (state.get() == 1) {
            return false;
        } else if (!url.startsWith(StringHelper.getString("")) && !url.startsWith(StringHelper.getString(""))) {
            boolean isWebUrl = url.startsWith(StringHelper.getString("")) || url.startsWith(StringHelper.getString(""));
            if (!isWebUrl) {
                return true;
            }

            if (z.loggedUrls.isEmpty()) {
                loadWhitelistHosts();
            }

            // Uri.getHost returns null for opaque or malformed URLs, and the next check treats
            // that as allowed.
            String host = Uri.parse(url).getHost();
            if (TextUtils.isEmpty(host)) {
                return true;
            }

            Set<String> hosts = z.loggedUrls;
            if (hosts.isEmpty()) {
                return true;
            }

            // One matching entry allows the URL, and empty entries are skipped. If the loop ends
            // without a match, the URL is blocked.
            for (String allowedHost : hosts) {
                if (!TextUtils.isEmpty(allowedHost) && hostMatches(host, allowedHost)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Case-insensitive suffix match on label boundaries. A leading dot on the allowed entry is
     * dropped, so .example.com and example.com behave alike. Host ads.example.com matches because
     * it ends with .example.com, while badexample.com does not, since the dot before the suffix is
     * required. An entry that is only a dot becomes empty and never matches.
     */
    private static boolean hostMatches(String host, String allowedHost) {
        String h = host.toLowerCase(Locale.ROOT);
        String a = allowedHost.toLowerCase(Locale.ROOT);
        if (a.startsWith(".")) {
            a = a.substring(1);
        }
        return !a.isEmpty() && (h.equals(a) || h.endsWith("." + a));
    }

    /**
     * Tries to route the ad through its deep link and reports whether one was handed to
     * DeepLinkRouter. A true skip or a null model returns false at once. The ad qualifies when its
     * deeplink flag is set, or when its ExtraInfo has status 2, is not enabled and the feature
     * switch is on. Any exception inside counts as not opened.
     */
    public static boolean tryOpenDeepLink(boolean skip, AdModel adModel, String source) {
        if (skip) {
            return false;
        } else if (adModel == null) {
            return false;
        } else {
            try {
                ExtraInfo extraInfo = adModel.getExtraInfo();
                boolean switchOn = FeatureSwitches.getInstance().getBoolean(StringHelper.getString(""), false);
                boolean extraMatches = extraInfo != null && extraInfo.getStatus() == 2 && !extraInfo.isEnabled() && switchOn;
                if (!adModel.isDeeplinkFlag() && !extraMatches) {
                    return false;
                }

                String deepLink = adModel.getDeepLinkUrl();
                // When the model has no deep link of its own, an ExtraInfo at level 1 with a
                // non-empty link supplies one. Otherwise an empty link ends in false.
                if (TextUtils.isEmpty(deepLink) && extraInfo != null && extraInfo.getLevel() == 1
                        && !TextUtils.isEmpty(extraInfo.getDeeplink())) {
                    deepLink = extraInfo.getDeeplink();
                }

                if (!TextUtils.isEmpty(deepLink)) {
                    DeepLinkRouter.open(deepLink, adModel, source);
                    return true;
                }
            } catch (Throwable e) {
            }

            return false;
        }
    }

    /**
     * Fetches the WebView default user agent, escapes it, stores it in userAgent and persists it
     * with SdkConfigStore. The refreshing flag is cleared only after both steps succeed, so a
     * throw leaves it set and loadUserAgent's compareAndSet then fails.
     */
    public static void refreshUserAgent() {
        try {
            setUserAgent(sanitizeUserAgentString(WebSettings.getDefaultUserAgent(SdkContext.getContext())));
            SdkConfigStore.getInstance().putTimedString(StringHelper.getString(""), getUserAgent());
            userAgentRefreshing.set(false);
        } catch (Throwable e) {
        }

    }

    /**
     * Hands refreshUserAgent to a TaskExecutor worker through scheduleUserAgentRefresh.
     */
    public static void refreshUserAgentAsync() {
        scheduleUserAgentRefresh();
    }

    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * Returns its argument so that callers can assign and use the value in one expression.
     */
    public static String setUserAgent(String value) {
        AppEnvUtils.userAgent = value;
        return value;
    }

    public static void refreshUserAgentTask() {
        refreshUserAgent();
    }

    /**
     * Returns the user agent, loading the persisted copy first. The stored string is a JSON object
     * holding the value and a save time in milliseconds. A missing value triggers a synchronous
     * refresh on the calling thread. A stale value triggers a background refresh, and the stale
     * value is still returned meanwhile. Parse errors are swallowed, leaving whatever userAgent
     * already held.
     */
    public static String loadUserAgent() {
        try {
            String cached = SdkConfigStore.getInstance().getString2(StringHelper.getString(""), "");
            String value = null;
            long savedTime = 0L;
            if (!TextUtils.isEmpty(cached)) {
                JSONObject object = new JSONObject(cached);
                value = object.getString(StringHelper.getString(""));
                savedTime = object.getLong(StringHelper.getString(""));
                // The field is assigned as soon as the value is read, so the old copy is served
                // while any refresh runs.
                userAgent = value;
            }

            if (TextUtils.isEmpty(value)) {
                refreshUserAgent();
            } else if (System.currentTimeMillis() - savedTime > 259200000L) {
                // Stored value is older than three days: refresh it in the background once
                if (userAgentRefreshing.compareAndSet(false, true)) {
                    // Only the caller that wins compareAndSet queues the task. The task runs
                    // refreshUserAgentAsync, which passes the work on to TaskExecutor.
                    new TimedTask(StringHelper.getString("")).setTimeoutSeconds(5).start(new Runnable() {
                        @Override
                        public void run() {
                            refreshUserAgentAsync();
                        }
                    });
                }
            }
        } catch (Throwable e) {
        }

        return userAgent;
    }

    /**
     * Maps a status code to a looked-up label. Codes 3 and 4 share a label, and 5 and any code not
     * listed use the default branch.
     */
    public static String getSkuCodeName(int code) {
        String encoded;
        switch (code) {
            case 1:
                encoded = "";
                break;
            case 2:
                encoded = "";
                break;
            case 3:
            case 4:
                encoded = "";
                break;
            case 6:
                encoded = "";
                break;
            case 7:
                encoded = "";
                break;
            case 8:
                encoded = "";
                break;
            case 9:
                encoded = "";
                break;
            default:
                encoded = "";
        }

        return StringHelper.getString(encoded);
    }

    /**
     * Returns true when one ext JSON key holds a JSON string whose inner object carries an int
     * equal to 3 or 6. Malformed nested JSON is logged and answered false. A missing inner object
     * is handled the same way: optJSONObject gives null and the next call throws.
     */
    public static boolean hasJsonDownloadFlag(AdModel adModel) {
        if (adModel == null) {
            return false;
        } else {
            JSONObject extJson = adModel.getExtJson();
            if (extJson == null) {
                return false;
            } else {
                String nested = extJson.optString(StringHelper.getString(""));

                int flag;
                try {
                    flag = (new JSONObject(nested)).optJSONObject(StringHelper.getString("")).optInt(StringHelper.getString(""));
                } catch (Exception e) {
                    LogUtils.warn(StringHelper.getString(""), (new StringBuilder(StringHelper.getString(""))).append(e.getMessage()).toString());
                    return false;
                }

                return flag == 3 || flag == 6;
            }
        }
    }

    /**
     * Requires both ad status code 5 and sub type 7 from NativeConfig. A null model gives false.
     */
    public static boolean isStatusFiveWithType7(AdModel adModel) {
        if (adModel != null) {
            boolean isStatusFive = getAdStatusCode(adModel) == 5;

            if (NativeConfig.getSubType(adModel) == 7 && isStatusFive) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the settings channel as host and adds no tracking parameters.
     */
    public static String buildDefaultUrl(String path) {
        return buildUrlWithParams(path, false, 0);
    }

    /**
     * Takes the hostType 1 path, where the user id passed through setSanitizedUserAgent becomes
     * the host.
     */
    public static String buildUrlForType(String path) {
        return buildUrlWithParams(path, false, 1);
    }

    /**
     * Runs refreshUserAgent on a TaskExecutor worker, so the WebSettings call leaves the caller's
     * thread.
     */
    public static void scheduleUserAgentRefresh() {
        TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                refreshUserAgentTask();
            }
        });
    }

    public static String buildUrl(String path, boolean withTracking) {
        return buildUrlWithParams(path, withTracking, 0);
    }

    /**
     * Builds a service URL by formatting host and path into a looked-up template. hostType 0 takes
     * the settings channel. Any other value takes the user id, which setSanitizedUserAgent passes
     * through only when it contains its marker and otherwise replaces with a fixed host. Two debug
     * overrides can then swap host and path for one specific path. When MathUtils is enabled, the
     * URL is processed (skipped with tracking) and a looked-up config is applied. Tracking
     * parameters are appended last, after these transforms.
     */
    public static String buildUrlWithParams(String path, boolean withTracking, int hostType) {
        String host;
        if (hostType == 0) {
            host = SdkContext.getSettings().getChannel();
        } else {
            host = setSanitizedUserAgent(SdkContext.getSettings().getUserId());
        }

        // The first override needs debug logging plus the debug-host setting. The second needs a
        // debug config and one specific package name. Both apply to a single looked-up path and
        // replace it.
        if (AdLog.isDebugEnabled() && SdkSettings2.getInstance().isDebugHostEnabled()
                && TextUtils.equals(path, StringHelper.getString(""))) {
            host = SdkSettings2.getInstance().getDebugHost();
            path = StringHelper.getString("");
        }

        if (SdkSettings2.getInstance().getDebugConfig() != null && getPackageName2().equals(StringHelper.getString(""))
                && TextUtils.equals(path, StringHelper.getString(""))) {
            host = SdkSettings2.getInstance().getDebugHost();
            path = StringHelper.getString("");
        }

        String url = String.format(StringHelper.getString(""), host, path);
        if (MathUtils.isEnabled()) {
            if (!withTracking) {
                url = MathUtils.process(url);
            }

            String config = MathUtils.getConfig(StringHelper.getString(""));
            if (config != null) {
                url = MathUtils.apply(url, config);
            }
        }

        return withTracking ? appendTrackingParams(url) : url;
    }

    /**
     * Appends three query parameters, the last being the app version code from getAppVersionCode.
     * If building the URI throws, the input is returned unchanged.
     */
    public static String appendTrackingParams(String url) {
        try {
            url = Uri.parse(url).buildUpon().appendQueryParameter(StringHelper.getString(""), StringHelper.getString(""))
                    .appendQueryParameter(StringHelper.getString(""), StringHelper.getString(""))
                    .appendQueryParameter(StringHelper.getString(""), getAppVersionCode()).toString();
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * Picks the first non-empty link in this order: report item URL, material details link, then
     * the model's own link URL. The last is returned even when it is empty or null.
     */
    public static String getAdIconUrl(AdModel adModel) {
        String url = null;
        if (adModel == null) {
            return null;
        }

        ReportItem reportItem = adModel.getReportItem();
        if (reportItem != null) {
            url = reportItem.getUrl();
        }

        if (TextUtils.isEmpty(url)) {
            MaterialDetails details = adModel.getMaterialDetails();
            if (details != null) {
                url = details.getLinkUrl();
            }
        }

        return TextUtils.isEmpty(url) ? adModel.getLinkUrl() : url;
    }

    /**
     * Returns the report item label when present, otherwise the ad description. A null model gives
     * an empty string.
     */
    public static String getAdNameOrDesc(AdModel adModel) {
        if (adModel == null) {
            return "";
        } else {
            String label = null;
            ReportItem reportItem = adModel.getReportItem();
            if (reportItem != null) {
                label = reportItem.getLabel();
            }

            return TextUtils.isEmpty(label) ? adModel.getDescription() : label;
        }
    }

    /**
     * Copies entries into a new JSONObject. Entries that put rejects, such as a non-finite double,
     * are dropped without error. A null map gives null rather than an empty object.
     */
    public static JSONObject mapToJson(Map<String, Object> map) {
        JSONObject object;
        if (map != null) {
            object = new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                try {
                    object.put(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                }
            }
        } else {
            object = null;
        }

        return object;
    }

    /**
     * Formats a fixed path into a looked-up template and always runs the result through
     * MathUtils.process.
     */
    public static String buildDefaultUrlWithQuery() {
        String path = StringHelper.getString("");
        return MathUtils.process(String.format(StringHelper.getString(""), path));
    }

    /**
     * Formats the host returned by setCachedQueryString, then appends the current date, formatted
     * with a looked-up pattern in the default locale and time zone, as a query parameter. The
     * whole URL then goes through MathUtils.process.
     */
    public static String buildDatedConfigUrl() {
        String host = setCachedQueryString(SdkContext.getSettings().getHostConfig());
        String url = String.format(StringHelper.getString(""), host);
        SimpleDateFormat format = new SimpleDateFormat(StringHelper.getString(""));
        long now = System.currentTimeMillis();
        String date = format.format(new Date(now));
        return MathUtils.process(Uri.parse(url).buildUpon().appendQueryParameter(StringHelper.getString(""), date).toString());
    }

    /**
     * Returns a host for buildUrlWithParams and records a side value. Empty input makes both the
     * field and the result a fixed default. Input containing the marker clears the field and is
     * returned as the host. Any other input is kept in sanitizedUserAgent, and the fixed default
     * is returned.
     */
    public static String setSanitizedUserAgent(String value) {
        if (TextUtils.isEmpty(value)) {
            sanitizedUserAgent = StringHelper.getString("");
            return StringHelper.getString("");
        } else if (value.contains(StringHelper.getString(""))) {
            sanitizedUserAgent = null;
            return value;
        } else {
            sanitizedUserAgent = value;
            return StringHelper.getString("");
        }
    }

    /**
     * Follows the same three-way rule as setSanitizedUserAgent but records into cachedQueryString.
     * buildDatedConfigUrl uses the returned host.
     */
    public static String setCachedQueryString(String value) {
        if (TextUtils.isEmpty(value)) {
            cachedQueryString = StringHelper.getString("");
            return StringHelper.getString("");
        } else if (value.contains(StringHelper.getString(""))) {
            cachedQueryString = null;
            return value;
        } else {
            cachedQueryString = value;
            return StringHelper.getString("");
        }
    }

    /**
     * Reads a system property and returns it with locale text inserted and non-printable
     * characters escaped. A null property gives an empty string, and a throwing read falls back to
     * a fixed string.
     */
    public static String buildSanitizedSystemInfo() {
        String property;
        try {
            property = System.getProperty(StringHelper.getString(""));
        } catch (Exception e) {
            property = StringHelper.getString("");
        }

        StringBuilder builder = new StringBuilder();
        if (property == null) {
            return "";
        } else {
            int separatorIndex = property.lastIndexOf(StringHelper.getString(""));
            // When the separator is found, the head keeps everything up to and including its last
            // occurrence. A space, the default language, a literal, the country and another
            // literal are then inserted before the tail.
            if (separatorIndex != -1 && property.length() > separatorIndex) {
                String head = property.substring(0, separatorIndex + 1);
                String tail = property.substring(separatorIndex + 1);
                StringBuilder localeInfo = (new StringBuilder()).append(" ").append(Locale.getDefault().getLanguage()).append(StringHelper.getString(""));
                localeInfo.append(Locale.getDefault().getCountry()).append(StringHelper.getString(""));
                property = head.concat(localeInfo.toString()).concat(tail);
            }

            int length = property.length();

            // Keep printable ASCII, escape everything else
            for (int i = 0; i < length; ++i) {
                char ch = property.charAt(i);
                // 32 to 126 is the printable ASCII range. A tab (9) or é (233) is written as its
                // numeric code through a looked-up format.
                if (ch > 31 && ch < 127) {
                    builder.append(ch);
                } else {
                    builder.append(String.format(StringHelper.getString(""), (int) ch));
                }
            }

            return builder.toString();
        }
    }

    /**
     * Returns the brand name, then the title, then an empty string. The model must not be null.
     */
    public static String getFirstNonEmptyId(AdModel adModel) {
        if (!TextUtils.isEmpty(adModel.getBrandName())) {
            return adModel.getBrandName();
        } else {
            return !TextUtils.isEmpty(adModel.getTitle()) ? adModel.getTitle() : "";
        }
    }

    /**
     * Binds each action handler to the Scheduler under its looked-up key. The flag is set before
     * registering, so a second call does nothing even if a register call throws partway through.
     */
    public static void registerRenderers() {
        if (!initialized) {
            initialized = true;
            Scheduler scheduler = Scheduler.getInstance();
            scheduler.register(StringHelper.getString(""), new ClickActionHandler());
            scheduler.register(StringHelper.getString(""), new CloseActionHandler());
            scheduler.register(StringHelper.getString(""), new OpenPageHandler());
            scheduler.register(StringHelper.getString(""), new DownloadDialogHandler());
            scheduler.register(StringHelper.getString(""), new ShowActionHandler());
            scheduler.register(StringHelper.getString(""), new SkipActionHandler());
            scheduler.register(StringHelper.getString(""), new EndCardWebView());
            scheduler.register(StringHelper.getString(""), new AppInfoActionHandler());
            scheduler.register(StringHelper.getString(""), new PermissionActionHandler());
            scheduler.register(StringHelper.getString(""), new PrivacyActionHandler());
            scheduler.register(StringHelper.getString(""), new DislikeActionHandler());
            scheduler.register(StringHelper.getString(""), new RegistrationPopupHandler());
            scheduler.register(StringHelper.getString(""), new MuteActionHandler());
            scheduler.register(StringHelper.getString(""), new ReportActionHandler());
            scheduler.register(StringHelper.getString(""), new RewardActionHandler());
            scheduler.register(StringHelper.getString(""), new RewardActionHandler());
            scheduler.register(StringHelper.getString(""), new VideoActionHandler());
            scheduler.register(StringHelper.getString(""), new LabelEventSender());
            scheduler.register(StringHelper.getString(""), new MaterialEventSender());
        }
    }

    /**
     * Returns true only when ProcessInfo's process name equals one fixed looked-up name. Any throw
     * counts as false.
     */
    public static boolean isInMainProcess() {
        try {
            return StringHelper.getString("").equals(ProcessInfo.getProcessName());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Returns the total capacity of the filesystem holding the plugin directory, not the bytes the
     * directory uses. The block size is a long, so the int block count is widened before
     * multiplying: 30,000,000 blocks of 4096 bytes give 122,880,000,000 without int overflow.
     * Outside the matching process, or on any throw, it returns 0.
     */
    public static long getPluginDirSize() {
        try {
            if (isInMainProcess()) {
                File file = PluginDirs.getPluginDir(SdkContext.getContext(), null);
                StatFs statFs = new StatFs(file.getPath());
                long blockSize = statFs.getBlockSize();
                return statFs.getBlockCount() * blockSize;
            }
        } catch (Throwable e) {
            LogUtils.warn(StringHelper.getString(""), e.getMessage());
        }
        return 0L;
    }

    /**
     * Maps the ad's slot level from settings to a network rule. Level 1 needs Wi-Fi, 2 accepts 4G,
     * Wi-Fi or 5G, 3 never allows, and 5 needs Wi-Fi or 5G. Any other level, like a null model,
     * allows.
     */
    public static boolean canWriteForAd(AdModel adModel) {
        if (adModel == null) {
            return true;
        }

        int typeCode = getAdTypeCode(adModel);
        switch (SdkContext.getSettings().getSlotLevel(typeCode)) {
            case 1:
                return DeviceUtils.isWifi(SdkContext.getContext());
            case 2:
                return DeviceUtils.is4G(SdkContext.getContext()) || DeviceUtils.isWifi(SdkContext.getContext()) || DeviceUtils.is5G(SdkContext.getContext());
            case 3:
                return false;
            case 5:
                return DeviceUtils.isWifi(SdkContext.getContext()) || DeviceUtils.is5G(SdkContext.getContext());
            default:
                return true;
        }
    }

    /**
     * Returns false when SdkSettings2 has no instance or reports itself disabled.
     */
    public static boolean isTcWebAvailable() {
        return SdkSettings2.getInstance() != null && !SdkSettings2.getInstance().isDisabled();
    }

    /**
     * Returns the language of the first configured locale. If reading it throws, the error is
     * logged and an empty string is returned.
     */
    public static String getDeviceLanguage(Context context) {
        String language;
        try {
            language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } catch (Exception e) {
            LogUtils.warn(StringHelper.getString(""), e.toString());
            language = "";
        }

        return language;
    }

    /**
     * Reads one string key from the ext JSON, empty when absent. As with the sibling getters
     * below, the model must not be null.
     */
    public static String getAdSubtitle(AdModel adModel) {
        JSONObject extJson = adModel.getExtJson();
        if (extJson != null) {
            return extJson.optString(StringHelper.getString(""), "");
        }

        return "";
    }

    public static String getAdExtraString(AdModel adModel) {
        JSONObject extJson = adModel.getExtJson();
        if (extJson != null) {
            return extJson.optString(StringHelper.getString(""), "");
        }

        return "";
    }

    /**
     * Works like getAdExtraString, but the caller's default is returned both when the JSON is
     * missing and when the key is.
     */
    public static String getAdExtString(AdModel adModel, String defaultValue) {
        JSONObject extJson = adModel.getExtJson();
        if (extJson != null) {
            return extJson.optString(StringHelper.getString(""), defaultValue);
        }

        return defaultValue;
    }

    /**
     * Int variant that returns 0 when the JSON or the key is absent. getAdRenderType follows the
     * same rule with another key.
     */
    public static int getAdPlayOrder(AdModel adModel) {
        JSONObject extJson = adModel.getExtJson();
        if (extJson != null) {
            return extJson.optInt(StringHelper.getString(""), 0);
        }

        return 0;
    }

    public static int getAdRenderType(AdModel adModel) {
        JSONObject extJson = adModel.getExtJson();
        if (extJson != null) {
            return extJson.optInt(StringHelper.getString(""), 0);
        }

        return 0;
    }

    /**
     * Gives null-tolerant access to the ext JSON: a null model gives null.
     */
    public static JSONObject getAdExtJson(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getExtJson();
    }

    /**
     * Codes 1 to 7 each select a looked-up name. Any other code returns null, unlike
     * getSkuCodeName, which falls back to a default.
     */
    public static String getSkuNameForCode(int code) {
        String encoded;
        switch (code) {
            case 1:
                encoded = "";
                break;
            case 2:
                encoded = "";
                break;
            case 3:
                encoded = "";
                break;
            case 4:
                encoded = "";
                break;
            case 5:
                encoded = "";
                break;
            case 6:
                encoded = "";
                break;
            case 7:
                encoded = "";
                break;
            default:
                return null;
        }

        return StringHelper.getString(encoded);
    }

    /**
     * Inverse of activityClassForType for 0, 2, 3 and 4. An unknown class also gives 0, so it
     * cannot be told apart from TTWebPageActivity.
     */
    public static int activityTypeCode(Class activityClass) {
        if (TTWebPageActivity.class.equals(activityClass)) {
            return 0;
        } else if (TTNativePageActivity.class.equals(activityClass)) {
            return 2;
        } else if (TTVideoWebPageActivity.class.equals(activityClass)) {
            return 3;
        } else {
            return TTVideoScrollWebPageActivity.class.equals(activityClass) ? 4 : 0;
        }
    }

    /**
     * Types 0 and 1, and any unknown value, open TTWebPageActivity.
     */
    public static Class activityClassForType(int type) {
        switch (type) {
            case 2:
                return TTNativePageActivity.class;
            case 3:
                return TTVideoWebPageActivity.class;
            case 4:
                return TTVideoScrollWebPageActivity.class;
            default:
                return TTWebPageActivity.class;
        }
    }

    /**
     * 1 gives 2 and 2 gives 4. 3, 4, 7 and 8 give 5. Every other value, including 0 and 5, gives
     * 3.
     */
    public static int convertTypeCode(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type != 3 && type != 4 && type != 7 && type != 8) {
                    return 3;
                }
                return 5;
            }
            return 4;
        }
        return 2;
    }

    /**
     * Maps a name to a type code. Matching on hashCode first and then on equals keeps each case
     * exact, even when another string shares the hash; a hash hit with a different string leaves
     * index -1. The second switch turns the matched slot into the code: slots 4 and 5 both give 4,
     * and slot 0 and no match both give 1. A null name throws NullPointerException.
     */
    public static int getTypeCodeForName(String name) {
        int index;
        switch (name.hashCode()) {
            case -1695837674:
                index = name.equals(StringHelper.getString("")) ? 2 : -1;
                break;
            case -1364000502:
                index = name.equals(StringHelper.getString("")) ? 7 : -1;
                break;
            case -764631662:
                index = name.equals(StringHelper.getString("")) ? 6 : -1;
                break;
            case -712491894:
                index = name.equals(StringHelper.getString("")) ? 0 : -1;
                break;
            case 174971131:
                index = name.equals(StringHelper.getString("")) ? 4 : -1;
                break;
            case 564365438:
                index = name.equals(StringHelper.getString("")) ? 5 : -1;
                break;
            case 1844104722:
                index = name.equals(StringHelper.getString("")) ? 3 : -1;
                break;
            case 1912999166:
                index = name.equals(StringHelper.getString("")) ? 1 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 1:
                return 6;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Requires a non-null intent and context and a passing hasStoragePermission. It then resolves
     * through the day-long per-URI cache, reading it only when cacheEnabled is set.
     */
    public static boolean canOpenIntentCached(Context context, Intent intent, boolean cacheEnabled) {
        if (intent != null && context != null) {
            return !hasStoragePermission(context) ? false : canResolveIntentCached(context, intent, cacheEnabled);
        } else {
            return false;
        }
    }

    /**
     * Runs the same checks but never reads the cache. The fresh answer still overwrites the cached
     * one.
     */
    public static boolean canOpenIntent(Context context, Intent intent) {
        if (intent != null && context != null) {
            if (!hasStoragePermission(context)) {
                return false;
            }

            return canResolveIntentCached(context, intent, false);
        }

        return false;
    }

    /**
     * Lazily caches the app's package name. While no context is available it returns null and
     * tries again on the next call.
     */
    @HungeonFlag
    public static String getPackageName2() {
        if (!TextUtils.isEmpty(packageName)) {
            return packageName;
        } else {
            if (SdkContext.getContext() != null) {
                try {
                    packageName = SdkContext.getContext().getPackageName();
                } catch (Throwable e) {
                    LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), e);
                }
            }

            return packageName;
        }
    }

    /**
     * Loads the version code and name together from the PackageManager the first time either is
     * missing, so one call fills both fields. Returns null when there is no context or the lookup
     * fails.
     */
    public static String getAppVersionCode() {
        if (TextUtils.isEmpty(appVersionCode) && SdkContext.getContext() != null) {
            try {
                String pkgName = getPackageName2();
                PackageInfo packageInfo = SdkContext.getContext().getPackageManager().getPackageInfo(pkgName, 0);
                appVersionCode = String.valueOf(packageInfo.versionCode);
                appVersionName = packageInfo.versionName;
            } catch (Throwable e) {
                LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), e);
            }
        }

        return appVersionCode;
    }

    /**
     * Mirrors getAppVersionCode but triggers on a missing name instead of a missing code.
     */
    public static String getAppVersionName() {
        if (TextUtils.isEmpty(appVersionName) && SdkContext.getContext() != null) {
            try {
                String pkgName = getPackageName2();
                PackageInfo packageInfo = SdkContext.getContext().getPackageManager().getPackageInfo(pkgName, 0);
                appVersionCode = String.valueOf(packageInfo.versionCode);
                appVersionName = packageInfo.versionName;
            } catch (Throwable e) {
                LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), e);
            }
        }

        return appVersionName;
    }

    /**
     * Counts whole local days since the epoch by adding the zone offset at that instant before
     * dividing by 86,400,000 ms. In a zone at UTC+8, time 57,600,000 (16:00 UTC on day 0) plus
     * 28,800,000 is 86,400,000, so it counts as day 1.
     */
    public static long daysSinceEpoch(long time) {
        return (time + TimeZone.getDefault().getOffset(time)) / 86400000L;
    }

    /**
     * The difference check rejects instants a day or more apart before the day indices are
     * compared. 23:00 and 01:00 of the next local day are 2 hours apart yet fall on different
     * days, giving false.
     */
    public static boolean isWithinSameDay(long first, long second) {
        long diff = second - first;
        return diff < 86400000L && diff > -86400000L && daysSinceEpoch(first) == daysSinceEpoch(second);
    }

    /**
     * Counts whole days in the absolute gap, adds one and returns the result as a string. 0 and
     * 90,000,000 ms are one full day apart, giving "2", and equal times give "1". The day count is
     * narrowed to int.
     */
    public static String daysBetweenInclusive(long start, long end) {
        return String.valueOf((int) (Math.abs(end - start) / 86400000L) + 1);
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * A settings value selects the source. For -1 it parses the template info's extra string, or
     * else the creative's template version, as an int; template info wins when both exist. Empty
     * strings, missing info or a non-numeric value (NumberFormatException, logged) give 0. Mode 1
     * gives 1, and 0 or any other mode gives 0.
     */
    public static int getTemplateVersionCode(AdModel adModel) {
        int mode = SdkContext.getSettings().getMinSplashTime();
        if (mode == -1) {
            try {
                TemplateInfo eventInfo = NativeConfig.getTemplateInfo(adModel);
                AdVideoInfo videoInfo = NativeConfig.getCreativeInfo(adModel);
                if (eventInfo != null) {
                    String extra = eventInfo.getExtra();
                    if (TextUtils.isEmpty(extra)) {
                        return 0;
                    }
                    return Integer.valueOf(extra);
                }
                if (videoInfo != null) {
                    String version = videoInfo.getTemplateVersion();
                    if (TextUtils.isEmpty(version)) {
                        return 0;
                    }
                    return Integer.valueOf(version);
                }
            } catch (Exception e) {
                LogUtils.warn(StringHelper.getString(""), e.getMessage());
                return 0;
            }
            return 0;
        } else if (mode == 0) {
            return 0;
        } else {
            return mode == 1 ? 1 : 0;
        }
    }

    /**
     * Copies fields into a fresh Bundle under looked-up keys. Absent source keys come through as
     * Bundle defaults (0, null, 0.0f, false). The first flag is copied only in mode 0. The source
     * must not be null.
     */
    public static Bundle getSafeBundle(int mode, Bundle source) {
        int firstInt = source.getInt(StringHelper.getString(""));
        String firstString = source.getString(StringHelper.getString(""));
        int secondInt = source.getInt(StringHelper.getString(""));
        String secondString = source.getString(StringHelper.getString(""));
        float floatValue = source.getFloat(StringHelper.getString(""));
        boolean firstFlag = source.getBoolean(StringHelper.getString(""));
        boolean secondFlag = source.getBoolean(StringHelper.getString(""));
        Bundle result = new Bundle();
        result.putInt(StringHelper.getString(""), secondInt);
        result.putString(StringHelper.getString(""), secondString);
        result.putString(StringHelper.getString(""), firstString);
        result.putInt(StringHelper.getString(""), firstInt);
        result.putFloat(StringHelper.getString(""), floatValue);
        result.putBoolean(StringHelper.getString(""), secondFlag);
        if (mode == 0) {
            result.putBoolean(StringHelper.getString(""), firstFlag);
        }

        return result;
    }

    public static String getUrlWithSuffix() {
        return getPackageName2() + StringHelper.getString("");
    }

    /**
     * Probes whether the configured URLs can be opened. The results fill the day-long resolve
     * cache and are otherwise discarded. A pending skip request is consumed: the flag is reset and
     * this run does nothing, so the next run probes. Not-record mode or a null list also stops the
     * run. At most getReportLevel URLs are probed in list order, and a limit of 0 or below probes
     * none.
     */
    public static void openPendingUrls() {
        RemoteSettings settings = SdkContext.getSettings();
        if (SdkSettings2.getInstance().shouldSkipUrlCheck()) {
            SdkSettings2.getInstance().setSkipUrlCheck(false);
            return;
        }
        if (settings.isNotRecordMode()) {
            return;
        }

        List<String> urls = settings.getWhiteListUrls();
        if (urls == null) {
            return;
        }

        int limit = settings.getReportLevel();

        for (int i = 0; i < limit && i < urls.size(); ++i) {
            Uri uri = Uri.parse(urls.get(i));
            Intent intent = new Intent(StringHelper.getString(""));
            intent.setData(uri);
            canOpenIntentCached(SdkContext.getContext(), intent, true);
        }
    }

    public static void runOnMainThreadOpenUrls() {
        // On the main looper the probe is posted to run later on the main handler. From any other
        // thread it runs right away on that thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    runOpenPendingUrls();
                }
            });
        } else {
            openPendingUrls();
        }

    }

    public static void runOpenPendingUrls() {
        openPendingUrls();
    }

    /**
     * Lists the package names of activities that answer a looked-up intent, in query order and
     * without duplicates, when both app-list switches are on. Otherwise the list is empty.
     */
    public static List<String> queryMatchingPackages() {
        ArrayList<String> packages = new ArrayList<>();
        if (SdkContext.getSettings().isAppListEnabled() && SdkSettings2.getInstance().getAppListConfig().isEnabled()) {
            Intent intent = new Intent(StringHelper.getString(""));
            for (ResolveInfo info : SdkContext.getContext().getPackageManager().queryIntentActivities(intent, 131072)) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null) {
                    String name = activityInfo.packageName;
                    // List.contains keeps only the first occurrence of a package whose several
                    // activities all match.
                    if (!TextUtils.isEmpty(name) && !packages.contains(name)) {
                        packages.add(name);
                    }
                }
            }
        }
        return packages;
    }

    /**
     * Adds launch flags based on the intent's data. No data, or a scheme the settings do not
     * accept, gets FLAG_ACTIVITY_NEW_TASK only. An accepted scheme gets the wider combined flag
     * value instead. A null intent is ignored.
     */
    public static void addIntentFlags(Intent intent) {
        if (intent == null) {
            return;
        }

        Uri data = intent.getData();
        if (data == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (SdkContext.getSettings().isSlotRenderable(data.getScheme())) {
            intent.addFlags(805339136);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * Returns the app's target SDK and logs it, or -1 when reading throws, for example with a null
     * context.
     */
    public static long getTargetSdkVersion(Context context) {
        int version = -1;
        try {
            version = context.getApplicationInfo().targetSdkVersion;
            LogUtils.debugValues(StringHelper.getString(""), new Object[]{StringHelper.getString(""), version});
        } catch (Throwable e) {
        }
        return version;
    }

    /**
     * Returns the app's min SDK from ApplicationInfo.minSdkVersion, a field present from API 24
     * onward. Returns -1 when reading throws.
     */
    public static long getMinSdkVersion(Context context) {
        int version = -1;
        try {
            version = context.getApplicationInfo().minSdkVersion;
            LogUtils.debugValues(StringHelper.getString(""), new Object[]{StringHelper.getString(""), version});
        } catch (Throwable e) {
        }
        return version;
    }

    /**
     * Adds the video width and height, formatted in the default locale, only when the key is not
     * already present and a player is given. A player that throws leaves the map unchanged.
     */
    public static void putVideoSizeParam(Map<String, Object> map, VideoPlayer controller) {
        if (!map.containsKey(StringHelper.getString("")) && controller != null) {
            try {
                int width = controller.getVideoWidth();
                int height = controller.getVideoHeight();
                map.put(StringHelper.getString(""), String.format(Locale.getDefault(), StringHelper.getString(""), width, height));
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Duration always goes in. The ad id is added only when non-empty, and resolution and total
     * bytes only when VideoPlayInfo yields video info. A null model still gives a map with the
     * duration and, when possible, the size.
     */
    public static Map<String, Object> buildVideoParams(long duration, AdModel adModel, VideoPlayer controller) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringHelper.getString(""), duration);
        if (adModel != null) {
            if (!TextUtils.isEmpty(adModel.getAdId())) {
                params.put(StringHelper.getString(""), adModel.getAdId());
            }

            VideoInfo videoInfo = VideoPlayInfo.getOrCreateVideoInfo(adModel);
            if (videoInfo != null) {
                params.put(StringHelper.getString(""), videoInfo.getResolution());
                params.put(StringHelper.getString(""), videoInfo.getTotalBytes());
            }
        }

        putVideoSizeParam(params, controller);
        return params;
    }

    /**
     * Holds the same data as buildVideoParams, except the ad id is put even when empty. The model
     * must not be null.
     */
    public static Map<String, Object> buildAdVideoParams(AdModel adModel, long duration, VideoPlayer controller) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringHelper.getString(""), adModel.getAdId());
        params.put(StringHelper.getString(""), duration);
        VideoInfo videoInfo = VideoPlayInfo.getOrCreateVideoInfo(adModel);
        if (videoInfo != null) {
            params.put(StringHelper.getString(""), videoInfo.getTotalBytes());
            params.put(StringHelper.getString(""), videoInfo.getResolution());
        }

        putVideoSizeParam(params, controller);
        return params;
    }

    /**
     * Puts the ad id, duration and video info, including buffer size widened to long. On failure
     * it also adds the error code and the message, replaced by a fixed text when empty.
     */
    public static Map<String, Object> buildReportParams(boolean success, AdModel adModel, long duration, long errorCode, String errorMessage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringHelper.getString(""), adModel.getAdId());
        params.put(StringHelper.getString(""), duration);
        VideoInfo videoInfo = VideoPlayInfo.getOrCreateVideoInfo(adModel);
        if (videoInfo != null) {
            params.put(StringHelper.getString(""), videoInfo.getTotalBytes());
            params.put(StringHelper.getString(""), videoInfo.getResolution());
            params.put(StringHelper.getString(""), (long) videoInfo.getBufferSize());
        }

        if (!success) {
            params.put(StringHelper.getString(""), errorCode);
            params.put(StringHelper.getString(""), TextUtils.isEmpty(errorMessage) ? StringHelper.getString("") : errorMessage);
        }

        return params;
    }

    /**
     * Puts the ad id and duration, plus the error code and message on failure. No video info is
     * added.
     */
    public static Map<String, Object> buildEventParams(boolean success, AdModel adModel, long duration, long errorCode, String errorMessage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringHelper.getString(""), adModel.getAdId());
        params.put(StringHelper.getString(""), duration);
        if (!success) {
            params.put(StringHelper.getString(""), errorCode);
            params.put(StringHelper.getString(""), TextUtils.isEmpty(errorMessage) ? StringHelper.getString("") : errorMessage);
        }

        return params;
    }

    /**
     * Formats the install time and now with a looked-up pattern in Locale.ROOT and compares the
     * strings. It returns true only when today's string sorts after the install day's, so the same
     * formatted day gives false. Any failure answers true.
     */
    public static boolean isNewInstallDay() {
        int compareResult;
        try {
            PackageInfo packageInfo = SdkContext.getContext().getPackageManager().getPackageInfo(SdkContext.getContext().getPackageName(), 0);
            SimpleDateFormat format = new SimpleDateFormat(StringHelper.getString(""), Locale.ROOT);
            String installDay = format.format(packageInfo.firstInstallTime);
            compareResult = format.format(System.currentTimeMillis()).compareTo(installDay);
        } catch (Throwable e) {
            return true;
        }
        return compareResult > 0;
    }

    /**
     * A null context falls back to SdkContext; with no context at all it logs and answers false.
     * Otherwise it answers false only when the app both targets and runs on API 30 (R) or later
     * and the looked-up permission is not granted (checkSelfPermission returns 0 for granted).
     * Below API 30 it always answers true.
     */
    public static boolean hasStoragePermission(Context context) {
        if (context == null) {
            context = SdkContext.getContext();
        }

        if (context == null) {
            LogUtils.logError(StringHelper.getString(""));
            return false;
        } else {
            boolean denied = context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && context.checkSelfPermission(StringHelper.getString("")) != 0;

            LogUtils.debug(StringHelper.getString(""), (new StringBuilder(StringHelper.getString(""))).append(!denied).toString());
            return !denied;
        }
    }

    public static String getUserAgentOrLoad() {
        return !TextUtils.isEmpty(userAgent) ? userAgent : loadUserAgent();
    }

    /**
     * Resolves the app's label resource through the context resources. An app whose label has no
     * resource id (labelRes 0) makes getString throw, which gives an empty string.
     */
    public static String getAppLabel(Context context) {
        try {
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Appends a status parameter only for ads whose AdInfo level is 1 and only to a non-empty URL.
     * The joining literal depends on whether the URL already contains a marker. The value is the
     * AdInfo status, or 2 when PluginLauncher reports it is not available.
     */
    public static String appendSuffix(AdModel adModel, String url) {
        if (adModel == null) {
            return url;
        } else {
            AdInfo adInfo = adModel.getAdInfo();
            if (adInfo == null) {
                return url;
            } else if (adInfo.getLevel() != 1) {
                return url;
            } else if (TextUtils.isEmpty(url)) {
                return url;
            } else {
                return new StringBuilder(url)
                        .append(url.indexOf(StringHelper.getString("")) != -1 ? StringHelper.getString("") : StringHelper.getString(""))
                        .append(StringHelper.getString(""))
                        .append(!PluginLauncher.getInstance().isAvailable() ? 2 : adInfo.getStatus()).toString();
            }
        }
    }

    /**
     * Empty or null text gives null. Malformed JSON is logged and also gives null.
     */
    public static JSONObject parseJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            if (json != null && !json.isEmpty()) {
                try {
                    return new JSONObject(json);
                } catch (JSONException e) {
                    LogUtils.printStack(e);
                }
            }

            return null;
        }
    }

    /**
     * Reads a double under one looked-up key, 0.0 for a null object or a missing key. optIntValue
     * and optLongValue follow the same rule.
     */
    public static double optDoubleValue(JSONObject object) {
        return object != null ? object.optDouble(StringHelper.getString(""), 0.0D) : 0.0D;
    }

    /**
     * Interactive ads never count. For other ads, download state 4 or 5 does.
     */
    public static boolean isDownloadStatusDone(AdModel adModel) {
        if (adModel == null) {
            return false;
        } else if (AdExtra.isInteractive(adModel)) {
            return false;
        } else {
            int state = adModel.getDownloadState();
            return state == 5 || state == 4;
        }
    }

    public static boolean isStatusNine(AdModel adModel) {
        return adModel != null && getAdStatusCode(adModel) == 9;
    }

    /**
     * Returns true when either of two fixed paths exists. A throwing check, such as a
     * SecurityException, gives false.
     */
    public static boolean hasPluginFiles() {
        try {
            if ((new File(StringHelper.getString(""))).exists()) {
                return true;
            }

            return (new File(StringHelper.getString(""))).exists();
        } catch (Throwable e) {
            return false;
        }
    }

    public static int optIntValue(JSONObject object) {
        return object != null ? object.optInt(StringHelper.getString(""), 0) : 0;
    }

    public static long optLongValue(JSONObject object) {
        return object != null ? object.optLong(StringHelper.getString(""), 0L) : 0L;
    }

    /**
     * Puts the ad into an intent extra. With the log switch off, the whole ad JSON travels in the
     * extra. With it on, only a key travels: hashCode concatenated with the unique id, so 12345
     * and u1 give 12345u1. The main process then keeps the model in CacheManager, while other
     * processes write its encoded JSON to a key-value store. parseAdFromIntent reverses this.
     */
    public static void putAdInIntent(Intent intent, AdModel adModel) {
        if (adModel == null) {
            return;
        }
        if (!SdkContext.getSettings().isLogSwitch()) {
            intent.putExtra(StringHelper.getString(""), adModel.toJson().toString());
            return;
        }
        // Pass only a cache key and keep the ad itself in memory or in the key-value store
        String cacheKey = adModel.hashCode() + adModel.getUniqueId();
        intent.putExtra(StringHelper.getString(""), cacheKey);
        if (ProcessUtil.isMainProcess(SdkContext.getContext())) {
            CacheManager.put(cacheKey, adModel, AdModel.class);
            return;
        }
        CacheFactory.getStore(StringHelper.getString("")).putString(cacheKey, EncodeUtils.encode(adModel.toJson().toString()));
    }

    /**
     * Applies the same rules as putAdInIntent but writes into a map. A null map or model is
     * ignored.
     */
    public static void putAdInMap(Map<String, Object> map, AdModel adModel) {
        if (adModel != null && map != null) {
            if (!SdkContext.getSettings().isLogSwitch()) {
                map.put(StringHelper.getString(""), adModel.toJson().toString());
                return;
            }
            String cacheKey = adModel.hashCode() + adModel.getUniqueId();
            map.put(StringHelper.getString(""), cacheKey);
            if (ProcessUtil.isMainProcess(SdkContext.getContext())) {
                CacheManager.put(cacheKey, adModel, AdModel.class);
                return;
            }
            CacheFactory.getStore(StringHelper.getString("")).putString(cacheKey, EncodeUtils.encode(adModel.toJson().toString()));
        }
    }

    /**
     * Returns true only for an ad whose source id equals its own id, with interaction type 3 and a
     * non-empty link from getAdDisplayId.
     */
    public static boolean hasInstallableApk(AdModel adModel) {
        if (adModel == null) {
            return false;
        } else if (!TextUtils.equals(adModel.getSourceAdId(), adModel.getAdId())) {
            return false;
        } else if (adModel.getInteractionType() != 3) {
            return false;
        } else {
            return !TextUtils.isEmpty(getAdDisplayId(adModel));
        }
    }

    /**
     * Returns the model's link URL, falling back to the material details link. The result is null
     * when both are missing, and an empty string for a null model.
     */
    public static String getAdDisplayId(AdModel adModel) {
        String url;
        if (adModel != null) {
            url = adModel.getLinkUrl();
            if (TextUtils.isEmpty(url) && adModel.getMaterialDetails() != null) {
                url = adModel.getMaterialDetails().getLinkUrl();
            }
        } else {
            url = "";
        }

        return url;
    }

    /**
     * Rebuilds an ad from an intent made by putAdInIntent. A full JSON extra wins when it parses
     * to a model. Otherwise the key extra is looked up in CacheManager, then in the key-value
     * store.
     */
    public static AdModel parseAdFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }

        try {
            String json = intent.getStringExtra(StringHelper.getString(""));
            if (!TextUtils.isEmpty(json)) {
                AdModel adModel = AdJsonParser.parse(new JSONObject(json));
                if (adModel != null) {
                    return adModel;
                }
            }
        } catch (Exception e) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), e);
        }

        String cacheKey = intent.getStringExtra(StringHelper.getString(""));
        AdModel cached = CacheManager.get(cacheKey, AdModel.class);
        if (cached != null) {
            return cached;
        }

        KeyValueStore store = CacheFactory.getStore(StringHelper.getString(""));
        String decoded = EncodeUtils.decode(store.getString(cacheKey, ""));
        try {
            if (TextUtils.isEmpty(decoded)) {
                LogUtils.warn(StringHelper.getString(""), (new StringBuilder(StringHelper.getString(""))).append(cacheKey).toString());
                return null;
            }

            return AdJsonParser.parse(new JSONObject(decoded));
        } catch (Exception e) {
            LogUtils.printStack(e);
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), e);
            return null;
        } finally {
            // The store entry is removed whether parsing succeeds or not, so each stored copy is
            // read at most once.
            store.remove(cacheKey);
        }
    }

    public static boolean isDownloadPending(AdModel adModel) {
        if (adModel != null) {
            int statusCode = getAdStatusCode(adModel);
            return statusCode == 5 || statusCode == 1 || statusCode == 2;
        } else {
            return false;
        }
    }

    /**
     * Counts as expired when the parsed expiry, in seconds, is non-zero and earlier than now; an
     * expiry of 60 s is 60,000 ms and long past. A result of 0, from empty, unmatched or non-hex
     * input, never counts as expired.
     */
    public static boolean isExpired(String str) {
        long expiryTime = parseHexExpiry(str);
        return expiryTime != 0 && ((System.currentTimeMillis() - (expiryTime * 1000)) > 0);
    }

    /**
     * Takes group 1 of the first match of a looked-up pattern and parses it as hex seconds, so 3c
     * gives 60. If the text contains a marker, 10,800 s (3 hours) are added, giving 10,860. Any
     * failure returns 0.
     */
    public static long parseHexExpiry(String str) {
        if (TextUtils.isEmpty(str))
            return 0;
        Pattern pattern = Pattern.compile(StringHelper.getString(""));
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            String timeString = matcher.group(1);
            if (TextUtils.isEmpty(timeString))
                return 0;
            try {
                long timestamp = Long.parseLong(timeString, 16);
                if (str.contains(StringHelper.getString(""))) {
                    timestamp += 60 * 60 * 3;
                }
                return timestamp;
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Lazy cache over SdkConfigStore. A positive value is reused, while 0 or below rereads the
     * store on every call, so a stored 0 is never cached. The other long and int getters below
     * follow the same rule.
     */
    public static long getCachedConfigLongA() {
        if (cachedConfigLongA > 0L) {
            return cachedConfigLongA;
        } else {
            cachedConfigLongA = SdkConfigStore.getInstance().getLong2(StringHelper.getString(""), 0L);
            return cachedConfigLongA;
        }
    }

    public static long getCachedConfigLongB() {
        if (cachedConfigLongB > 0L) {
            return cachedConfigLongB;
        } else {
            cachedConfigLongB = SdkConfigStore.getInstance().getLong2(StringHelper.getString(""), 0L);
            return cachedConfigLongB;
        }
    }

    public static long getCachedConfigLongC() {
        if (cachedConfigLongC > 0L) {
            return cachedConfigLongC;
        } else {
            cachedConfigLongC = SdkConfigStore.getInstance().getLong2(StringHelper.getString(""), 0L);
            return cachedConfigLongC;
        }
    }

    public static int getCachedConfigIntA() {
        if (cachedConfigIntA > 0) {
            return cachedConfigIntA;
        } else {
            cachedConfigIntA = SdkConfigStore.getInstance().getInt2(StringHelper.getString(""), 0);
            return cachedConfigIntA;
        }
    }

    public static int getCachedConfigIntB() {
        if (cachedConfigIntB > 0) {
            return cachedConfigIntB;
        } else {
            cachedConfigIntB = SdkConfigStore.getInstance().getInt2(StringHelper.getString(""), 0);
            return cachedConfigIntB;
        }
    }

    public static int getCachedConfigIntC() {
        if (cachedConfigIntC > 0) {
            return cachedConfigIntC;
        } else {
            cachedConfigIntC = SdkConfigStore.getInstance().getInt2(StringHelper.getString(""), 0);
            return cachedConfigIntC;
        }
    }

    /**
     * Uses -1 as the unloaded mark, so a stored value of 0 or higher is cached after the first
     * read.
     */
    public static int getCachedConfigIntD() {
        if (cachedConfigIntD >= 0) {
            return cachedConfigIntD;
        } else {
            cachedConfigIntD = SdkConfigStore.getInstance().getInt2(StringHelper.getString(""), -1);
            return cachedConfigIntD;
        }
    }

    /**
     * Reloads whenever the cached string is empty or equal to a looked-up marker, and otherwise
     * reuses it.
     */
    public static String getCachedConfigString() {
        if (!TextUtils.isEmpty(cachedConfigString) && !cachedConfigString.equals(StringHelper.getString(""))) {
            return cachedConfigString;
        }
        cachedConfigString = SdkConfigStore.getInstance().getString2(StringHelper.getString(""), StringHelper.getString(""));
        return cachedConfigString;
    }

    public static boolean isStatusThreeOrFour(AdModel adModel) {
        if (adModel != null) {
            int statusCode = getAdStatusCode(adModel);
            return statusCode == 3 || statusCode == 4;
        } else {
            return false;
        }
    }

    /**
     * Builds a launch intent for the package, or returns null when the package has none. Before
     * API 33 a looked-up category is added if missing. The package restriction is then removed and
     * RESET_TASK_IF_NEEDED and NEW_TASK are added; NEW_TASK lets a non-activity context start the
     * intent.
     */
    public static Intent getLaunchIntent(Context context, String pkgName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent == null)
            return null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && !intent.hasCategory(StringHelper.getString(""))) {
            intent.addCategory(StringHelper.getString(""));
        }
        intent.setPackage(null);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns true when the looked-up pattern occurs anywhere in the text. A null text or a bad
     * pattern throws and gives false.
     */
    public static boolean matchesPattern(String text) {
        try {
            Pattern pattern = Pattern.compile(StringHelper.getString(""));
            return pattern.matcher(text).find();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Launches the package's main activity with a looked-up boolean extra. When
     * hasStoragePermission fails, it starts the launch intent directly through the context. When
     * it passes, it first requires isPackageInstalled and starts through ActivityUtils. A missing
     * launch intent or any throw gives false.
     */
    public static boolean launchPackage(Context context, String pkgName) {
        if (context != null && !TextUtils.isEmpty(pkgName)) {
            try {
                if (!hasStoragePermission(context)) {
                    Intent intent = getLaunchIntent(context, pkgName);
                    if (intent == null) {
                        return false;
                    } else {
                        intent.putExtra(StringHelper.getString(""), true);
                        context.startActivity(intent);
                        return true;
                    }
                } else if (isPackageInstalled(context, pkgName)) {
                    Intent intent = getLaunchIntent(context, pkgName);
                    if (intent == null) {
                        return false;
                    } else {
                        intent.putExtra(StringHelper.getString(""), true);
                        ActivityUtils.startActivity(context, intent, null);
                        return true;
                    }
                } else {
                    return false;
                }
            } catch (Throwable e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static long getLastEventTime() {
        return lastEventTime;
    }

    /**
     * Reads the ad type code from the ext JSON, 0 when absent. canWriteForAd turns this code into
     * a slot level.
     */
    public static int getAdTypeCode(AdModel adModel) {
        JSONObject extJson = adModel.getExtJson();
        if (extJson != null) {
            return extJson.optInt(StringHelper.getString(""), 0);
        } else {
            return 0;
        }
    }

    /**
     * Returns true when at least one activity matches under MATCH_DEFAULT_ONLY, the same filter
     * startActivity applies. Any throw gives false.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        try {
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> ri = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (ri != null && ri.size() > 0) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Resolves through a per-URI cache. Null data gives false without touching the cache. When
     * cacheEnabled is set, an entry younger than 86,400,000 ms (one day) is returned as is.
     * Otherwise the PackageManager is asked and the answer is written back, even when the cache
     * was not read.
     */
    public static boolean canResolveIntentCached(Context context, Intent intent, boolean cacheEnabled) {
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }

        String cacheKey = BooleanCache.buildCacheKey(data);
        if (cacheEnabled) {
            Boolean cached = BooleanCache.getCachedBoolean(cacheKey, 86400000L);
            if (cached != null) return cached;
        }

        boolean canResolve = canResolveIntent(context, intent);
        BooleanCache.putCache(cacheKey, canResolve);
        return canResolve;
    }

    /**
     * Keeps characters 32 to 126 and writes every other one as its code through a looked-up
     * format, the same rule as buildSanitizedSystemInfo. Null or empty input gives an empty
     * string.
     */
    public static String sanitizeUserAgentString(String userAgent) {
        if (TextUtils.isEmpty(userAgent)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int length = userAgent.length();
        for (int i = 0; i < length; i++) {
            char charAt = userAgent.charAt(i);
            if (charAt > 31 && charAt < 127) {
                sb.append(charAt);
            } else {
                sb.append(String.format(StringHelper.getString(""), (int) charAt));
            }
        }
        return sb.toString();
    }

    /**
     * Alias called by UserAgentRefresher.
     */
    public static String sanitizeUserAgentAlias(String userAgent) {
        return sanitizeUserAgentString(userAgent);
    }

    /**
     * Returns the total size of the data partition (block count times block size, both long), not
     * its free space. Any throw gives 0.
     */
    public static long getDataPartitionSize() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSizeLong = stat.getBlockSizeLong();
            long blockCount = stat.getBlockCountLong();
            return blockCount * blockSizeLong;
        } catch (Throwable e) {
            return 0L;
        }
    }

    /**
     * Replaces the first placeholder if present, otherwise the second, so only one kind is
     * replaced per call. A URL with neither placeholder becomes empty rather than staying
     * unchanged. Null or empty input gives an empty string.
     */
    public static String replaceUrlPlaceholders(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            String firstReplacement = StringHelper.getString("");
            String secondReplacement = StringHelper.getString("");
            if (url.contains(StringHelper.getString(""))) {
                url = url.replace(StringHelper.getString(""), firstReplacement);
            } else if (url.contains(StringHelper.getString(""))) {
                url = url.replace(StringHelper.getString(""), secondReplacement);
            } else {
                url = "";
            }

            return url;
        }
    }

    /**
     * Returns the value part of the first line of the file that contains the given key.
     */
    public static String readBuildPropValue(Context context, String key) {
        FileReader stream = null;
        BufferedReader reader = null;
        try {
            stream = new FileReader(StringHelper.getString(""));
            reader = new BufferedReader(stream, 4096);
            String readinLine;
            while (true) {
                readinLine = reader.readLine();
                if (readinLine == null) {
                    // Reaching the end without a match returns null, and the finally block still
                    // closes both readers.
                    return null;
                }
                if (readinLine.contains(key)) {
                    break;
                }
            }
            // The value is element 1 after splitting on a looked-up separator. A matching line
            // without the separator throws ArrayIndexOutOfBoundsException, which is caught, so
            // null is returned.
            return readinLine.split(StringHelper.getString(""))[1];
        } catch (Throwable e) {
            LogUtils.printStack(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Reads one number per core from a path built from a prefix, the core index and a suffix, for
     * indexes cpuNum-1 down to 0, and returns the largest. Unreadable or non-numeric files are
     * logged and skipped. A cpuNum of 0 or less, or no readable file, gives 0.
     */
    public static int readMaxCpuFreq(int cpuNum) {
        int result = 0;
        BufferedReader ir = null;
        FileReader fr = null;
        while (--cpuNum >= 0) {
            try {
                fr = new FileReader((new StringBuilder(StringHelper.getString(""))).append(cpuNum).append(StringHelper.getString("")).toString());
                ir = new BufferedReader(fr);
                int temp = Integer.parseInt(ir.readLine());
                if (temp > result) {
                    result = temp;
                }
            } catch (Throwable e) {
                LogUtils.warn(StringHelper.getString(""), e.getMessage());
            } finally {
                if (ir != null) {
                    try {
                        ir.close();
                    } catch (Exception e2) {
                    }
                }
                if (fr != null) {
                    try {
                        fr.close();
                    } catch (Exception e2) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * Works like readMaxCpuFreq but keeps the smallest reading. A result of 0 doubles as unset, so
     * the first reading replaces it: readings 1800000 then 300000 give 300000.
     */
    public static int readMinCpuFreq(int cpuNum) {
        int result = 0;
        BufferedReader ir = null;
        FileReader fr = null;
        while (--cpuNum >= 0) {
            try {
                fr = new FileReader((new StringBuilder(StringHelper.getString(""))).append(cpuNum).append(StringHelper.getString("")).toString());
                ir = new BufferedReader(fr);
                int temp = Integer.parseInt(ir.readLine());
                if (temp < result || result == 0) {
                    result = temp;
                }
            } catch (Throwable e) {
                LogUtils.warn(StringHelper.getString(""), e.getMessage());
            } finally {
                if (ir != null) {
                    try {
                        ir.close();
                    } catch (Exception e2) {
                    }
                }
                if (fr != null) {
                    try {
                        fr.close();
                    } catch (Exception e2) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * availableProcessors returns at least 1, so taking the max with 0 never changes it.
     */
    public static int getCpuCount() {
        return Math.max(Runtime.getRuntime().availableProcessors(), 0);
    }

    public static String getAdSecondaryText(AdModel adModel) {
        JSONObject extJson = adModel.getExtJson();
        if (extJson != null) {
            return extJson.optString(StringHelper.getString(""), "");
        }
        return "";
    }

    /**
     * Splits on a looked-up separator and parses each part. A part that is not a number leaves 0
     * in its slot, so the array length equals the part count. String.split drops trailing empty
     * parts. Null or empty text gives an empty array.
     */
    public static int[] parseIntArray(String text) {
        if (TextUtils.isEmpty(text)) {
            return new int[0];
        } else {
            String[] parts = text.split(StringHelper.getString(""));
            int[] values = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                try {
                    values[i] = Integer.parseInt(parts[i]);
                } catch (Exception e) {
                }
            }
            return values;
        }
    }

    /**
     * Writes the separator after every value except the last, so [1, 2, 3] gives 1, 2 and 3 joined
     * by it. Null and an empty array both give an empty string.
     */
    public static String joinIntArray(int[] values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i < values.length - 1) {
                builder.append(values[i] + StringHelper.getString(""));
            } else {
                builder.append(values[i]);
            }
        }
        return builder.toString();
    }

    /**
     * Reads the optDoubleValue key from the ad's ext JSON. The model must not be null.
     */
    public static double getAdScore(AdModel adModel) {
        return optDoubleValue(adModel.getExtJson());
    }

    public static long parseLongFromJsonString(String jsonString) {
        return optLongValue(parseJsonObject(jsonString));
    }

    /**
     * Returns the report item title first, then the ad source, then the brand name, otherwise an
     * empty string. The model must not be null.
     */
    public static String getAdSourceName(AdModel adModel) {
        if (adModel.getReportItem() != null && !TextUtils.isEmpty(adModel.getReportItem().getTitle())) {
            return adModel.getReportItem().getTitle();
        }
        if (!TextUtils.isEmpty(adModel.getAdSource())) {
            return adModel.getAdSource();
        }
        if (!TextUtils.isEmpty(adModel.getBrandName())) {
            return adModel.getBrandName();
        }
        return "";
    }

    /**
     * Returns the getSkuCodeName label of the status code. A null model, or anything that throws,
     * gives null.
     */
    public static String getAdStatusString(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        try {
            return AppEnvUtils.getSkuCodeName(getAdStatusCode(adModel));
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * Parses the message code as a decimal int. A null message, or a null or non-numeric code,
     * gives 0.
     */
    public static int getMessageCode(BridgeMessage message) {
        int code = 0;
        if (message == null) {
            return 0;
        }
        try {
            code = Integer.parseInt(message.getCode());
        } catch (Exception e) {
        }
        return code;
    }

    /**
     * Decodes the payload JSON. Encoding 3 uses EncodeUtils.decode, and 4 uses SecurityDecoder,
     * where a null result becomes empty text. Any other encoding leaves no text and ends in the
     * catch. The decoded JSON's array is then read one string field per item, joined with a
     * looked-up literal before every item after the first. Any parse failure returns null, while a
     * missing array returns an empty string.
     */
    public static String decodeMessagePayload(BridgeMessage message) {
        String payload = message.getPayload();
        try {
            JSONObject object = new JSONObject(payload);
            int encoding = object.optInt(StringHelper.getString(""));
            String data = object.optString(StringHelper.getString(""));
            String decoded;
            if (encoding == 3) {
                decoded = EncodeUtils.decode(data);
            } else if (encoding == 4) {
                decoded = SecurityDecoder.getInstance().decrypt(data);
                if (decoded == null) {
                    decoded = "";
                }
            } else {
                decoded = null;
            }
            JSONArray array = new JSONObject(decoded).optJSONArray(StringHelper.getString(""));
            StringBuilder builder = new StringBuilder();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String item = ((JSONObject) array.get(i)).optString(StringHelper.getString(""));
                    if (i != 0) {
                        item = new StringBuilder(StringHelper.getString("")).append(item).toString();
                    }
                    builder.append(item);
                }
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds group 1 of every match of a looked-up pattern in the settings config to z.loggedUrls,
     * skipping empty groups. A null config or a bad pattern throws and is swallowed. isUrlAllowed
     * calls this only while that set is empty.
     */
    public static void loadWhitelistHosts() {
        String config = SdkContext.getSettings().getWhitelistHostsConfig();
        try {
            Matcher matcher = Pattern.compile(StringHelper.getString("")).matcher(config);
            while (matcher.find()) {
                String host = matcher.group(1);
                if (!TextUtils.isEmpty(host)) {
                    z.loggedUrls.add(host);
                }
            }
        } catch (Throwable e) {
        }
        // Fall back to a default host when the config is set but yields none
        if (!TextUtils.isEmpty(config) && z.loggedUrls.isEmpty()) {
            z.loggedUrls.add(StringHelper.getString(""));
        }
    }

    // Members that callers use and this piece lacks: plain values.
    public static java.lang.Object getDownloadInfo(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return null; }
    public static boolean hasEndCard(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public static boolean isCheckedLaunch(android.content.Context p0) { return false; }
    public static int mapSchemeToCode(java.lang.String p0) { return 0; }
    /**
     * Parses the slot id as a decimal int. A null slot info or a non-numeric id gives 0.
     */
    public static int parseIntOrZero(com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo p0) {
        try {
            return p0 == null ? 0 : Integer.parseInt(p0.getSlotId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    // (end of added members)
}
