/*
 * Builds a JSON object of device, app, system and environment values for a request header, and
 * records which queried URL schemes were seen as installed. markStartTime sets a one-time start
 * point, and isExpired becomes true, and stays true, once 60 seconds of elapsed time have passed
 * since then. While not expired, buildDeviceInfo takes several values from SdkConfigStore and
 * fetches from DeviceInfo only when the stored value is null. After expiry it fetches every such
 * value again and writes them back in one ConfigEditor commit. appendSchemes either copies the
 * stored installed-scheme array into the header and starts one background refresh, guarded by
 * uploadRunning, or computes the scheme lists inline.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.gb.hc.report.ReportUtils;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppLogHelper;
import com.bytedance.sdk.openadsdk.core.appenv.BooleanCache;
import com.bytedance.sdk.openadsdk.core.appenv.DeviceInfoCollector;
import com.bytedance.sdk.openadsdk.core.appenv.RomInfoUtils;
import com.bytedance.sdk.openadsdk.core.appenv.SdkConstants;
import com.bytedance.sdk.openadsdk.core.appenv.SoftDecManager;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoUtils;
import com.bytedance.sdk.openadsdk.core.frequency.FrequencyHandler;
import com.bytedance.sdk.openadsdk.core.tracker.EventTracker;
import com.bytedance.sdk.openadsdk.token.TokenManager;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class DeviceInfoReporter {

    /**
     * -1 means markStartTime has not run yet; any other value is a SystemClock.elapsedRealtime
     * reading in milliseconds.
     */
    public static long startElapsedTime = -1;
    /**
     * Latch for isExpired: nothing in this class resets it, so once the window has passed it stays
     * expired for the life of the process.
     */
    public static boolean timeoutCached = false;

    /**
     * Memo for getCachedKey; volatile so a value loaded on one thread is visible to the others,
     * although two threads may each load it.
     */
    public static volatile String cachedKey = null;
    /**
     * Set by appendSchemes before it queues a background scheme refresh, and cleared by that task
     * when it ends, so at most one refresh is usually pending.
     */
    public static AtomicBoolean uploadRunning = new AtomicBoolean(false);

    /**
     * Reloads from SdkConfigStore.getWebUrl(null) whenever the memo is null or empty, so an empty
     * stored value is looked up again on every call instead of being cached.
     */
    public static String getCachedKey() {
        if (!TextUtils.isEmpty(cachedKey)) {
            return cachedKey;
        }
        cachedKey = SdkConfigStore.getInstance().getWebUrl(null);
        return cachedKey;
    }

    public static AtomicBoolean getUploadFlag() {
        return uploadRunning;
    }

    /**
     * The int argument is not used; the string is passed straight to
     * DeviceInfoCollector.getLocalIp.
     */
    public static String encodeString(String ip, int i) {
        return DeviceInfoCollector.getLocalIp(ip);
    }

    /**
     * Never returns null, because buildDeviceInfo always returns the object it created, even when
     * an error stopped filling it partway.
     */
    public static JSONObject collectDeviceInfo(Context context, int type) {
        JSONObject headerJson = null;
        headerJson = buildDeviceInfo(context, type);
        return headerJson;
    }

    /**
     * 记录起始时间，只记录一次
     */
    public static void markStartTime() {
        // Only the first call counts, so the 60-second window checked by isExpired stays tied to
        // that first call.
        if (startElapsedTime > -1) {
            return;
        }
        startElapsedTime = SystemClock.elapsedRealtime();
    }

    /**
     * 上报 scheme
     *
     * @throws JSONException
     */
    public static void reportSchemes(JSONObject headerJson) throws JSONException {
        // Passing null makes reportInstalledSchemes store the installed list in SdkConfigStore
        // directly rather than filling a header.
        reportInstalledSchemes(headerJson);
    }

    /**
     * When the type is not showable, or nothing is stored yet, the scheme lists are computed
     * inline into the header. Otherwise the array saved by an earlier run is added right away, and
     * a background refresh updates the stored copy for later calls, so the header carries the
     * previous result.
     */
    public static void appendSchemes(JSONObject headerJson, int type) throws JSONException {

        if (!SdkConfig.getInstance().isShowable(type)) {

            reportInstalledSchemes(headerJson);

            return;
        }

        JSONArray adInfoArray = SdkConfigStore.getInstance().getAdInfoArray();

        if (adInfoArray != null) {

            // An empty stored array adds no field but still lets the refresh below run.
            if (adInfoArray.length() > 0)
                headerJson.put(StringHelper.getString(""), adInfoArray);

            // Skips queuing a second refresh while one is still marked as running.
            if (uploadRunning.get()) {
                return;
            }

            uploadRunning.set(true);

            TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    try {

                        // With a null header the refresh only rewrites the stored installed list;
                        // any exception is dropped.
                        DeviceInfoReporter.reportSchemes(null);

                    } catch (Exception e) {

                    }

                    // Runs after the try block, so an exception inside the refresh cannot leave
                    // the flag set and block every later refresh.
                    DeviceInfoReporter.getUploadFlag().set(false);
                }
            });


        } else {

            reportInstalledSchemes(headerJson);

        }

    }

    /**
     * The type argument is not used. On any exception two empty strings are returned, so callers
     * can still read both slots.
     */
    public static String[] getNetworkStatus(int type) {
        try {
            // resolveAddresses receives true while the 60-second window is still open.
            return DeviceInfoCollector.resolveAddresses(!isExpired());
        } catch (Exception e) {
            return new String[]{"", ""};
        }
    }

    /**
     * Cached fields follow one pattern. If the window is open and SdkConfigStore holds a non-null
     * value, that value is sent, with an empty string sent as JSON null. Otherwise a fresh value
     * is fetched and staged in editor, with null staged as "". Example: a fetch returns null, so
     * "" is stored; the next call inside the window reads "", does not fetch again, and sends
     * null. Any Throwable stops the build and returns what was filled so far.
     */
    public static JSONObject buildDeviceInfo(Context context, int infotype) {
        FrequencyHandler frequencyHandler = null;
        SdkConfigStore.ConfigEditor editor = null;
        JSONObject uploadJson = null;
        uploadJson = new JSONObject();
        try {

            frequencyHandler = new FrequencyHandler();

            // Evaluated once, so every field in this call follows the same branch even if the
            // window closes while the call runs.
            boolean configValid = !isExpired();

            editor = new SdkConfigStore.ConfigEditor();

            String deviceId = null;
            // 设备 ID
            if (!configValid || (deviceId = SdkConfigStore.getInstance().getDeviceId(null)) == null) {
                deviceId = DeviceInfo.getDeviceId(frequencyHandler);
                uploadJson.put(StringHelper.getString(""),
                        deviceId);
                // Storing "" rather than null marks the value as already fetched, so a later call
                // inside the window does not fetch it again.
                editor.withDeviceId(deviceId == null ? "" : deviceId);
            } else {
                uploadJson.put(StringHelper.getString(""),
                        TextUtils.isEmpty(deviceId) ? null : deviceId);
            }

            // 拿到用户 ID
            String userFlag = null;
            if (!configValid || (userFlag = SdkConfigStore.getInstance().getHashedUserId()) == null) {
                userFlag = DeviceInfo.getHashedUserId();
                uploadJson.put(StringHelper.getString(""), userFlag);
                editor.withHashedUserId(userFlag == null ? "" : userFlag);
            } else {
                uploadJson.put(StringHelper.getString(""),
                        TextUtils.isEmpty(userFlag) ? null : userFlag);
            }

            // 卡槽密钥 Key
            uploadJson.put(StringHelper.getString(""),
                    getCachedKey());

            // 广告位 ID
            String spaceId = null;
            if (!configValid || (spaceId = SdkConfigStore.getInstance().getBannerId()) == null) {
                spaceId = DeviceInfo.getBannerId(frequencyHandler);
                uploadJson.put(StringHelper.getString(""), spaceId);
                editor.withBannerId(spaceId == null ? "" : spaceId);
            } else {
                uploadJson.put(StringHelper.getString(""),
                        TextUtils.isEmpty(spaceId) ? null : spaceId);
            }
            // Video types get DeviceInfo.getLiteId; all other types get getFullId, which also goes
            // through frequencyHandler.
            if (SdkConfigStore.getInstance().isVideoType(infotype)) {
                uploadJson.put(StringHelper.getString(""), DeviceInfo.getLiteId());
            } else {
                uploadJson.put(StringHelper.getString(""), DeviceInfo.getFullId(frequencyHandler));
            }
            // 渠道信息
            String channelId = null;
            if (!configValid || (channelId = SdkConfigStore.getInstance().getChannelId()) == null) {
                channelId = DeviceInfo.getChannelId(frequencyHandler);
                uploadJson.put(StringHelper.getString(""), channelId);
                editor.withChannelId(channelId == null ? "" : channelId);
            } else {
                uploadJson.put(StringHelper.getString(""),
                        TextUtils.isEmpty(channelId) ? null : channelId);
            }

            // 开机时刻（当前时间减去开机后经过的时间）
            uploadJson.put(StringHelper.getString(""), "" + (System.currentTimeMillis() - SystemClock.elapsedRealtime()));
            // 获取启动时间
            uploadJson.put(StringHelper.getString(""), "" + SystemClock.elapsedRealtime());

            /*指纹和rom存储位置s*/
            uploadJson.put(StringHelper.getString(""), RomInfoUtils.getFingerprint());
            uploadJson.put(StringHelper.getString(""), RomInfoUtils.getRomInfo());
            uploadJson.put(StringHelper.getString(""), DeviceInfo.getBuildInfo());
            uploadJson.put(StringHelper.getString(""), DeviceInfoCollector.getDeviceType(context, configValid));
            uploadJson.put(StringHelper.getString(""), 1);
            uploadJson.put(StringHelper.getString(""), android.os.Build.VERSION.SDK_INT);
            uploadJson.put(StringHelper.getString(""), "" + android.os.Build.VERSION.RELEASE);
            uploadJson.put(StringHelper.getString(""), android.os.Build.MANUFACTURER);
            uploadJson.put(StringHelper.getString(""), DeviceInfo.getOsVariant());
            uploadJson.put(StringHelper.getString(""), Locale.getDefault().getLanguage());
            uploadJson.put(StringHelper.getString(""), DeviceInfoCollector.getLanguageTag());
            String tplInfo = null;
            if (!configValid || (tplInfo = SdkConfigStore.getInstance().getTemplateConfig()) == null) {
                tplInfo = DeviceInfo.getTemplateConfig(frequencyHandler);
                uploadJson.put(StringHelper.getString(""), tplInfo);
                editor.withTemplateConfig(tplInfo == null ? "" : tplInfo);
            } else {
                uploadJson.put(StringHelper.getString(""),
                        TextUtils.isEmpty(tplInfo) ? null : tplInfo);
            }
            // 屏幕宽度
            int[] size = ViewUtils.getScreenSize(context);
            uploadJson.put(StringHelper.getString(""), size[0]);

            uploadJson.put(StringHelper.getString(""), size[1]);

            uploadJson.put(StringHelper.getString(""), AppLogHelper.getDeviceId(configValid));

            uploadJson.put(StringHelper.getString(""), SdkConstants.VERSION_CODE);
            uploadJson.put(StringHelper.getString(""), DeviceInfoCollector.getBrowserPackageNames());
            //screen bringness

            float curBrightness = DeviceInfoCollector.getBrightness();

            // Rounds brightness up to one decimal place, for example 0.43 becomes ceil(4.3) / 10 =
            // 0.5.
            uploadJson.put(StringHelper.getString(""),

                    Math.ceil(curBrightness * 10) / 10);

            //screen status
            uploadJson.put(StringHelper.getString(""),

                    DeviceInfoCollector.isScreenOn() ? 0 : 1);

            uploadJson.put(StringHelper.getString(""),

                    AppEnvUtils.getCachedConfigIntB());

            uploadJson.put(StringHelper.getString(""),

                    AppEnvUtils.getCachedConfigIntD());

            uploadJson.put(StringHelper.getString(""),

                    AppEnvUtils.getCachedConfigIntC());

            // The cast drops any fractional part of the battery level.
            int level = (int) DeviceInfoCollector.BatteryStatus.readBatteryLevel(context);
            int plugged = DeviceInfoCollector.BatteryStatus.readPluggedState(context);

            uploadJson.put(StringHelper.getString(""), level);
            uploadJson.put(StringHelper.getString(""), plugged);

            String maxmem = AppEnvUtils.getCachedConfigString();
            // The stored string is parsed and multiplied by 1024, so "2048" is sent as "2097152".
            // A null or non-numeric value throws here, and the outer catch then ends the build,
            // leaving out every later field and the commit.
            long mem = Long.parseLong(maxmem) * 1024;
            uploadJson.put(StringHelper.getString(""), String.valueOf(mem));

            long currentMem = AppEnvUtils.getCachedConfigLongC();

            uploadJson.put(StringHelper.getString(""), String.valueOf(currentMem));

            long CPU = AppEnvUtils.getCachedConfigLongA();

            uploadJson.put(StringHelper.getString(""), String.valueOf(CPU));

            long diskSize = AppEnvUtils.getCachedConfigLongB();

            uploadJson.put(StringHelper.getString(""), String.valueOf(diskSize));

            int release = AppEnvUtils.getCachedConfigIntA();
            uploadJson.put(StringHelper.getString(""), release);
            // The SKU code name is added only for non-video types, matching the ID choice made
            // above.
            if (!SdkConfigStore.getInstance().isVideoType(infotype)) {
                uploadJson.put(StringHelper.getString(""), DeviceInfoCollector.getSkuCodeName());
            }
            String userId = null;
            if (!configValid || (userId = SdkConfigStore.getInstance().getUserId()) == null) {
                userId = DeviceInfo.getUserId();
                uploadJson.put(StringHelper.getString(""), userId);
                editor.withUserId(userId == null ? "" : userId);
            } else {
                uploadJson.put(StringHelper.getString(""),
                        TextUtils.isEmpty(userId) ? null : userId);
            }
            String appName = null;
            if (!configValid || (appName = SdkConfigStore.getInstance().getAppName()) == null) {
                appName = DeviceInfo.getAppName();
                uploadJson.put(StringHelper.getString(""), appName);
                editor.withAppName(appName == null ? "" : appName);
            } else {
                uploadJson.put(StringHelper.getString(""),
                        TextUtils.isEmpty(appName) ? null : appName);
            }
            String hostName = null;
            if (!configValid || (hostName = SdkConfigStore.getInstance().getHostName()) == null) {
                hostName = DeviceInfo.getHostName();
                uploadJson.put(StringHelper.getString(""), hostName);
                editor.withHostName(hostName == null ? "" : hostName);
            } else {
                uploadJson.put(StringHelper.getString(""),
                        TextUtils.isEmpty(hostName) ? null : hostName);
            }
            String gdprConsent = null;
            if (!configValid || (gdprConsent = SdkConfigStore.getInstance().getGdprConsent()) == null) {
                gdprConsent = DeviceInfo.getGdprConsent();
                uploadJson.put(StringHelper.getString(""), gdprConsent);
                editor.withGdprConsent(gdprConsent == null ? "" : gdprConsent);
            } else {
                uploadJson.put(StringHelper.getString(""),
                        TextUtils.isEmpty(gdprConsent) ? null : gdprConsent);
            }
            // The value comes from app metadata, and unlike the fields above, a stored empty
            // string is sent as it is rather than as null.
            String elementText = null;
            if (!configValid || (elementText = SdkConfigStore.getInstance().getTitleText()) == null) {
                elementText = AppInfoUtils.getMetaData(context);
                uploadJson.put(StringHelper.getString(""), elementText);
                editor.withTitleText(elementText == null ? "" : elementText);
            } else {
                uploadJson.put(StringHelper.getString(""), elementText);
            }

            // One commit stores every staged value; if any earlier step threw, this line is never
            // reached and nothing fetched in this call is stored.
            editor.commit();

            String lastLk = ReportUtils.getLastReport();

            uploadJson.put(StringHelper.getString(""), lastLk);
            // DID
            String did = null;
            // Here an empty stored value also falls back to SdkSettings.getDid, and the fallback
            // value is never written back to the store.
            if (!configValid || TextUtils.isEmpty(did = SdkConfigStore.getInstance().getNonPersonalized())) {
                did = SdkSettings.getInstance()
                        .getDid();
                uploadJson.put(StringHelper.getString(""), did);
            } else {
                uploadJson.put(StringHelper.getString(""), did);
            }
            // Token
            String uploadToken = TokenManager.fetchToken();
            uploadJson.put(StringHelper.getString(""), uploadToken);
            long lastTemplateTime = DeviceInfoCollector.getConfigTimestamp();

            // -1 means no timestamp is available, and the field is then left out.
            if (lastTemplateTime != -1)
                uploadJson.put(StringHelper.getString(""), lastTemplateTime);

            uploadJson.put(StringHelper.getString(""), DeviceInfoCollector.getStreamVolume());

            String snapshot = SoftDecManager.getSnapshotString();

            if (snapshot != null)
                uploadJson.put(StringHelper.getString(""), snapshot);

            // A non-numeric value sends -1. A null value makes parseDouble throw
            // NullPointerException instead, which is not caught here; the outer catch handles it,
            // so fillDeviceJson is skipped.
            try {
                String latitudeStr = EventTracker.getInstance()
                        .getValue(StringHelper.getString(""), StringHelper.getString(""));

                double latitude = Double.parseDouble(latitudeStr);

                uploadJson.put(StringHelper.getString(""), latitude);

            } catch (NumberFormatException e) {

                uploadJson.put(StringHelper.getString(""), -1);

            }

            // Runs last, after every field above has been set.
            DeviceInfoCollector.fillDeviceJson(uploadJson);
        } catch (Throwable t) {
            LogUtils.logException(t);
        }
        return uploadJson;
    }

    public static void reportInstalledSchemes(JSONObject headerJson) throws JSONException {

        final Set<String> requestSchemes = SdkContext.getSettings().getRequestSchemes();
        if (requestSchemes == null || requestSchemes.size() <= 0) {
            return;
        }
        // 259200000 ms is 3 days (3 × 24 × 3600 × 1000), the maximum age of a cached installed or
        // not-installed result that is still counted.
        final Map<String, Boolean> queriedSchemes = BooleanCache.getAllValid(259200000L);

        final JSONArray installedSchemes = new JSONArray();
        final JSONArray unstalledSchemes = new JSONArray();
        Iterator<Map.Entry<String, Boolean>> iterator = queriedSchemes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> entry = iterator.next();
            String key = entry.getKey();
            if (!requestSchemes.contains(key)) {
                continue;
            }
            key = Uri.parse(key).getScheme();
            if (entry.getValue()) {
                installedSchemes.put(key);
            } else {
                unstalledSchemes.put(key);
            }
        }

        // An empty list leaves its header field absent instead of adding an empty array.
        if (headerJson != null && installedSchemes.length() > 0) {
            headerJson.put(StringHelper.getString(""), installedSchemes);
        }

        if (headerJson != null && unstalledSchemes.length() > 0) {
            headerJson.put(StringHelper.getString(""), unstalledSchemes);
        }

        // Only the installed list is stored. With no header it is written synchronously; with a
        // header the write is queued on a background task after the header is filled.
        if (headerJson == null) {

            SdkConfigStore.getInstance().setAdInfoArray(installedSchemes);

            return;
        }

        TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {

            @Override
            public void run() {

                SdkConfigStore.getInstance().setAdInfoArray(installedSchemes);

            }
        });

    }

    /**
     * Returns false until markStartTime has run. Example: start at 10000 ms; at 70000 the gap is
     * exactly 60000, which is not expired; at 70001 it becomes true and is latched.
     */
    public static boolean isExpired() {
        if (timeoutCached) return true;
        if (startElapsedTime == -1) return false;
        timeoutCached = SystemClock.elapsedRealtime() - startElapsedTime > 60_000;
        return timeoutCached;
    }
}
