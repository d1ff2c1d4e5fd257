/*
 * Builds and sends load-metric events. Package-level methods build a HybridLoadMsg from an
 * ApkPackageInfo or from explicit arguments. Page-level methods collect timestamps into one
 * JSONObject per load id, kept in pendingLoadInfos. reportPageLoad computes the elapsed time,
 * sends a WebViewLoadMsg containing the whole record, and removes it. pendingLoadInfos and
 * firstLoad are plain static fields shared by all callers.
 */
package com.kwad.sdk.core.webview.offline.storage;

import android.text.TextUtils;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.offline.WebViewRuntime;
import com.kwad.sdk.g.model.ApkPackageInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 离线包加载打点与耗时统计，统一管理 hybrid 与页面加载相关事件。
 */
public final class LoadStatReporter {

    /**
     * Filled by OfflineResourceLoader with the reason a request was or was not served from the
     * offline package.
     */
    public static final class LoadResult {
        /** 加载过程的说明信息。 */
        public String msg;
    }

    /** 以页面加载维度保存打点时间，后续统一上报。 */
    public static final Map<String, JSONObject> pendingLoadInfos = new HashMap<String, JSONObject>();
    /**
     * Stays true until the first recordPageStart call, then false for the rest of the process.
     */
    public static boolean firstLoad = true;

    public static void reportLoadState(ApkPackageInfo packageInfo, int state) {
        final ApkPackageInfo apkPackageInfo = packageInfo;
        // Time since the start stamp that startDownload stored through setFileSize; for example, a
        // stamp of 1000 and a current time of 4500 give "3500".
        long mInterval = System.currentTimeMillis() - apkPackageInfo.getFileSize();
        String sceneId = apkPackageInfo.packageId ;
        String version = apkPackageInfo.version;
        int loadType = apkPackageInfo.loadType;
        HybridLoadMsg loadMsg = new HybridLoadMsg()
                .setSceneId(sceneId)
                .setH5Version(version)
                .setLoadType(loadType)
                .setState(state)
                .setPackageUrl(apkPackageInfo.packageUrl)
                .setInterval(String.valueOf(mInterval));

        CommercialReporter.report(StringHelper.getString(""), loadMsg);
    }

    public static void reportLoadFailure(
            ApkPackageInfo packageInfo, int state, int failState, String errorCode) {
        final ApkPackageInfo apkPackageInfo = packageInfo;
        // Same elapsed-time calculation as reportLoadState; failState and errorCode are passed
        // straight into the message.
        long mInterval = System.currentTimeMillis() - apkPackageInfo.getFileSize();

        String sceneId = apkPackageInfo.packageId ;
        String version = apkPackageInfo.version;
        int  loadType = apkPackageInfo.loadType;
        HybridLoadMsg loadMsg = new HybridLoadMsg()
                .setSceneId(sceneId)
                .setH5Version(version)
                .setLoadType(loadType)
                .setState(0)
                .setPackageUrl(apkPackageInfo.packageUrl)
                .setFailState(failState)
                .setInterval(String.valueOf(mInterval))
                .setFailReason(errorCode);
        CommercialReporter.report(StringHelper.getString(""), loadMsg);
    }

    /** 计算页面加载耗时并上报。 */
    public static void reportPageLoad(String url, String id, int state, String reason) {
        JSONObject loadInfo = pendingLoadInfos.get(id);
        long interval;
        // Interval codes: -3 when no record exists for id, -2 when the record has no start time,
        // and -1 when the elapsed time is negative or over 100 000 ms. For example, a start of 10
        // 000 with now at 12 500 gives 2500.
        if (loadInfo == null) {
            interval = -3L;
        } else {
            long loadTime = loadInfo.optLong(StringHelper.getString(""));
            if (loadTime <= 0) {
                interval = -2L;
            } else {
                interval = System.currentTimeMillis() - loadTime;
                if (interval > 100_000L || interval < 0) {
                    interval = -1L;
                }
            }
        }

        String defaultEvent = StringHelper.getString("");
        // State 2 is sent under a separate event name; every other state uses the default event.
        String event = state == 2 ? StringHelper.getString("") : defaultEvent;
        // The whole record, with all collected timestamps and merged fields, is sent as its JSON
        // text.
        String costTime = loadInfo != null ? loadInfo.toString() : "";
        WebViewLoadMsg webViewLoadMsg = new WebViewLoadMsg()
                .setUrl(url)
                .setState(state)
                .setCostTime(costTime)
                .setInterval(String.valueOf(interval))
                .setFailReason(reason);

        CommercialReporter.report(event, webViewLoadMsg);

        // The record is removed after sending, so a later load with the same id starts empty.
        clearLoadInfo(id);
    }

    /** hybrid 加载打点上报，耗时超出范围时记为 -1。 */
    public static void reportHybridLoad(String packageUrl, String sceneId, int state, String reason, long duration) {
        String defaultEvent = StringHelper.getString("");
        String event = state == 2 ? StringHelper.getString("") : defaultEvent;
        // Durations over 60 000 ms or negative become -1; for example, 75 000 is sent as -1 and 30
        // 000 as 30000.
        long interval = duration > 60_000L || duration < 0 ? -1 : duration;
        HybridLoadMsg hybridLoadMsg = new HybridLoadMsg()
                .setSceneId(sceneId)
                .setUrl(packageUrl)
                .setState(state)
                .setInterval(String.valueOf(interval))
                .setFailReason(reason);

        CommercialReporter.reportRaw(event, hybridLoadMsg);
    }

    /** 记录事件时间戳，特定事件时解析数据并上报加载结果。 */
    public static void recordLoadEvent(String sceneId, String loadId, String startAt, String data) {
        JSONObject loadInfo = getLoadInfo(loadId);
        // Every event is stamped under a key made from a fixed prefix and startAt, whether or not
        // it triggers a report.
        JsonUtils.putValue(loadInfo, StringHelper.getString("") + startAt, System.currentTimeMillis());
        // Only one particular startAt value with non-empty data causes the data to be parsed and a
        // result to be reported.
        if (startAt.equals(StringHelper.getString("")) && !TextUtils.isEmpty(data)) {
            try {
                JSONObject dataJson = new JSONObject(data);
                int code = dataJson.optInt(StringHelper.getString(""));
                String msg = dataJson.optString(StringHelper.getString(""), "");
                String reason = dataJson.optString(StringHelper.getString(""), "");
                if (!TextUtils.isEmpty(reason)) {
                    // reason is itself JSON text. Its keys are copied into the record, replacing
                    // any timestamps with the same names, so they appear in the reported record.
                    JSONObject reasonjson = new JSONObject(reason);
                    Iterator<String> iterator = reasonjson.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object value = reasonjson.opt(key);
                        loadInfo.put(key, value);
                    }
                }
                if (!TextUtils.isEmpty(sceneId)) {
                    // Code 1 reports success for this loadId; any other code reports a failure
                    // with msg as the reason.
                    if (code == 1) {
                        reportSuccess(sceneId, loadId);
                    } else {
                        reportFailure(sceneId, msg);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            } finally {
                // The record is cleared even when parsing fails, so a bad payload does not leave
                // it behind.
                clearLoadInfo(loadId);
            }
        }
    }

    /** 以 key 记录时间戳。 */
    public static void putTimestamp(String loadId, String key) {
        JSONObject loadInfo = getLoadInfo(loadId);
        JsonUtils.putValue(loadInfo, StringHelper.getString("") + key, System.currentTimeMillis());
    }

    public static void reportSuccess(String sceneId, String loadId) {
        // sceneId goes into the url argument of reportPageLoad.
        reportPageLoad(sceneId, loadId, 1, "");
    }

    /** 失败场景上报使用空 loadId，并保留失败原因。 */
    public static void reportFailure(String url, String reason) {
        // The record under the empty id is looked up, so the interval is -3 unless such a record
        // exists; that record is then cleared.
        reportPageLoad(url, "", 2, reason);
    }

    /** 记录静态资源时间戳。 */
    public static void recordResourceTiming(String id, String listKey, String resourceUrl) {
        // Keeps the part after the last occurrence of the separator; a URL without the separator
        // is used whole.
        String fileName = resourceUrl.contains(StringHelper.getString(""))
                ? resourceUrl.substring(resourceUrl.lastIndexOf(StringHelper.getString("")) + 1) : resourceUrl;
        // The key joins a prefix, listKey and the file name, so equal file names from different
        // directories overwrite each other.
        JsonUtils.putValue(getLoadInfo(id),
                StringHelper.getString("") + listKey + StringHelper.getString("") + fileName, System.currentTimeMillis());
    }

    /** 记录静态资源时间戳。 */
    public static void recordResourceLoad(String id, String listKey, String resourceUrl) {
        // The key is built the same way as in recordResourceTiming.
        String fileName = resourceUrl.contains(StringHelper.getString(""))
                ? resourceUrl.substring(resourceUrl.lastIndexOf(StringHelper.getString("")) + 1) : resourceUrl;
        JsonUtils.putValue(getLoadInfo(id),
                StringHelper.getString("") + listKey + StringHelper.getString("") + fileName, System.currentTimeMillis());
    }

    /** 获取当前页面加载信息容器，按需创建。 */
    public static JSONObject getLoadInfo(String id) {
        // Each record is created on first use and stays in pendingLoadInfos until clearLoadInfo
        // removes it.
        JSONObject loadInfo = pendingLoadInfos.get(id);
        if (loadInfo == null) {
            loadInfo = new JSONObject();
            pendingLoadInfos.put(id, loadInfo);
        }
        return loadInfo;
    }

    /** 清理页面打点数据。 */
    public static void clearLoadInfo(String loadId) {
        pendingLoadInfos.remove(loadId);
    }

    /** 记录页面开始时间并区分首次与非首次加载。 */
    public static void recordPageStart(String loadId) {
        JSONObject loadInfo = getLoadInfo(loadId);
        long initTime = WebViewRuntime.getInstance().getStartTime();
        // -1 when WebViewRuntime has no start time; otherwise the time from runtime start to this
        // page start.
        long readyTime = initTime > 0 ? System.currentTimeMillis() - initTime : -1L;

        JsonUtils.putValue(loadInfo, StringHelper.getString(""), System.currentTimeMillis());
        JsonUtils.putValue(loadInfo, StringHelper.getString(""), readyTime);
        // Stores 1 for the first page start in the process and 2 for every later one.
        JsonUtils.putValue(loadInfo, StringHelper.getString(""), firstLoad ? 1 : 2);
        firstLoad = false;
    }
}
