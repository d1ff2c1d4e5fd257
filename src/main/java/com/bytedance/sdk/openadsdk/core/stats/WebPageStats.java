/*
 * Collects load timing, error state and progress for one ad page shown in a WebView, and sends
 * them as events through EventLogger. The host drives it from WebView callbacks: onPageStarted,
 * onProgress, onError and onPageFinished share loadState, the timestamp fields and the reported
 * flag. onResume then reports how long the loaded page stayed in view, and destroy reports loads
 * that were started but never finished, plus per-resource cache hit and miss counts. Events built
 * by reportWithDuration and reportEvent are sent only after setEnabled(true).
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.sdk.component.webview.JsBridgeHost;
import com.bytedance.sdk.component.utils.JsUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.stats.StatsListener;
import com.bytedance.sdk.openadsdk.core.appenv.WebResourceCache;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.webview.CacheLoader;
import com.bytedance.sdk.openadsdk.core.webview.check.WebViewBlankChecker;
import com.bytedance.sdk.openadsdk.event.task.EventTask;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;
import com.bytedance.sdk.openadsdk.view.ViewMaterialUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * WebView 的加载统计日志。
 */
public class WebPageStats {

    /**
     * Ad model attached to every report; when it is null, reportWithDuration sends nothing and
     * injectStats does nothing.
     */
    public final AdModel material;

    /**
     * Receives the raw progress string the page passes to JsBridge.readPercent.
     */
    public interface PageListener {
        void onProgress(String progress);
    }

    /**
     * 0 未加载
     * 1 加载中
     * 2 加载完成
     * 3 加载异常
     */
    public int loadState = 0;

    /**
     * Host that gets the JS bridge in the constructor and loses it in destroy; once destroy nulls
     * it, notifyMonitor and injectStats skip the WebView.
     */
    public JsBridgeHost webView;

    /**
     * Set only by the first onPageStarted; destroy reads it with reported to tell a started but
     * unfinished load.
     */
    public volatile boolean pageStarted = false;
    /**
     * Stays -1 until onError runs; copied into the failure and reportEvent payloads.
     */
    public int errorCode = -1;
    public String errorMessage;
    public String failingUrl;

    /**
     * setPageUrl ignores empty values; onProgress and reportEvent compare it with a fixed string
     * to decide whether to report or schedule script injection.
     */
    public String pageUrl = StringHelper.getString("");
    /**
     * onResume measures the stay from the later of this and visibleTime.
     */
    public long lastActiveTime = 0;
    public long lastReportTime = 0;

    public long visibleTime = 0;

    /**
     * Baseline for the reportEvent duration: first progress at 1000 and finish at 3500 gives 2500
     * ms.
     */
    public long firstProgressTime = 0;
    /**
     * onPageFinished sets it only while it is unset, but the first 100% progress overwrites it
     * every time.
     */
    public long finishTime = 0; // 将 100% 或者 finish 回调记为完成时间
    public boolean progressComplete = false;
    /**
     * markStart fills it only when it is zero, while the first onPageStarted overwrites it;
     * destroy measures the unfinished load from it.
     */
    public long startTime = 0;
    public long redirectTime = 0;

    /**
     * reportEvent adds finishTime minus this only when it is positive.
     */
    public long contentTime = 0;
    /**
     * -1 means unset; reportEvent adds it only when it is zero or more.
     */
    public long jsTime = -1;

    /**
     * Keeps the finish script to one injection per instance.
     */
    public boolean scriptInjected = false;
    /**
     * Shared with the JsBridge, which writes the clamped page percent; onResume reads it into its
     * payload.
     */
    public AtomicInteger progressPercent = new AtomicInteger(0);

    public StatsListener adInfo;

    /**
     * While false, reportWithDuration and reportEvent drop events and no script is injected; the
     * first-run event in onResume and destroy's events do not check it.
     */
    public boolean enabled = false;

    public long createTime;
    /**
     * Set on the first onPageFinished, so later finish callbacks send nothing and destroy skips
     * its timed event.
     */
    public AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * Weak so the page bridge does not keep the listener alive.
     */
    public WeakReference<PageListener> listener;

    public boolean paused = false;
    public boolean fromEndCard;

    public JSONObject extra;

    /**
     * Limits onResume's creation and resume timestamp event to one send.
     */
    public boolean firstRun = true;

    /**
     * Kept as a field so this object holds the task it hands to CacheLoader; destroy drops the
     * reference.
     */
    public Runnable timeoutTask;

    /**
     * Concurrent map that callers fill through getResources; destroy reports one entry per value
     * when it is non-empty.
     */
    public final Map<String, WebResourceCache.CacheStat> resources = new ConcurrentHashMap<>();

    /**
     * Registers a JsBridge that writes into progressPercent and records createTime, which the
     * first onResume reports.
     */
    public WebPageStats(AdModel material, JsBridgeHost webView) {
        this.material = material;
        this.webView = webView;
        if (webView != null) {
            webView.addJavascriptInterface(new JsBridge(progressPercent, listener), StringHelper.getString(""));
        }
        this.createTime = System.currentTimeMillis();
    }

    public StatsListener getAdInfo() {
        return adInfo;
    }

    /**
     * Stores the baseline that reportEvent subtracts from finishTime and that injectStats copies
     * into the page.
     */
    public WebPageStats onTimeoutContentTime(long contentTime) {
        this.contentTime = contentTime;
        return this;
    }

    public WebPageStats setJsTime(long jsTime) {
        this.jsTime = jsTime;
        return this;
    }

    /**
     * Refreshes lastActiveTime on every call but sets startTime only once.
     */
    public void markStart() {
        this.lastActiveTime = System.currentTimeMillis();
        if (this.startTime == 0) {
            this.startTime = System.currentTimeMillis();
        }
    }

    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * Sends the data object serialised to one string field, plus the duration only when it is
     * positive; null data sends the event with no extra, and a JSONException leaves whatever
     * fields were already put.
     */
    private void reportWithDuration(String event, JSONObject data, long duration) {
        if (!enabled) {
            return;
        }
        if (material == null || TextUtils.isEmpty(event)) {
            return;
        }
        JSONObject extra = null;
        if (data != null) {
            try {
                extra = new JSONObject();
                extra.put(StringHelper.getString(""), data.toString());
                if (duration > 0) {
                    extra.put(StringHelper.getString(""), duration);
                }
            } catch (JSONException ignored) {
            }
        }

        EventLogger.sendJsonEvent(material, pageUrl, event, extra);
    }

    /**
     * 获取网页的错误信息的事件
     */
    public void onError(int errorCode, String description, String failingUrl, String url) {

        if (adInfo != null) {
            adInfo.onLoadError();
        }

        // An error after a successful finish leaves loadState at 2, and URLs starting with the
        // fixed prefix never mark failure; the error details below are stored in every case.
        if (loadState != 2) {
            boolean isInternalUrl = url != null && url.startsWith(StringHelper.getString(""));
            if (!isInternalUrl) {
                loadState = 3;
            }
        }

        this.errorCode = errorCode;
        this.errorMessage = description;
        this.failingUrl = failingUrl;
    }

    /**
     * 设置页面可见时间
     */
    public void setVisibleTime(long visibleTime) {
        this.visibleTime = visibleTime;
    }

    /**
     * Notifies the listener, stamps the finish time and injects the script once, then reports
     * success or failure only on the first call.
     */
    public void onPageFinished(WebView view) {
        if (adInfo != null) {
            adInfo.onLoadFinish();
        }

        if (finishTime <= 0) {
            finishTime = System.currentTimeMillis();
        }

        if (view != null && !scriptInjected && enabled) {
            scriptInjected = true;
            JsUtils.loadJavascript(view, StringHelper.getString(""));
        }

        // 已上报的不再上报
        if (reported.get()) {
            return;
        }
        // An error recorded by onError keeps state 3; otherwise the page counts as loaded.
        if (loadState != 3) {
            loadState = 2;
        }
        // Set before reporting so repeated finish callbacks return at the reported check.
        reported.set(true);
        lastActiveTime = System.currentTimeMillis();
        boolean success = loadState == 2;
        if (success) {
            reportEvent(StringHelper.getString(""));
        } else {
            // Failure payload carries the error details onError stored.
            JSONObject data = new JSONObject();
            try {
                data.put(StringHelper.getString(""), errorCode);
                data.put(StringHelper.getString(""), errorMessage);
                data.put(StringHelper.getString(""), failingUrl);
                data.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                data.putOpt(StringHelper.getString(""), 0);
            } catch (Exception ignored) {
            }
            report(StringHelper.getString(""), data);
        }
    }

    /**
     * Because of the else-if, a first callback of 100 only records the first-progress time;
     * completion is marked by a later 100.
     */
    public void onProgress(WebView webView, int progress) {
        if (firstProgressTime == 0 && progress > 0) {
            loadState = 1;
            firstProgressTime = System.currentTimeMillis();
        } else if (progress == 100 && !progressComplete) {
            progressComplete = true;
            finishTime = System.currentTimeMillis();
            // Reports only when pageUrl matches the fixed string and no error was recorded.
            if (StringHelper.getString("").equals(pageUrl) && loadState != 3) {
                reportEvent(StringHelper.getString(""));
            }
        }
    }

    /**
     * Repeated starts notify the listener but only the first records startTime and sends the start
     * event.
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (adInfo != null) {
            adInfo.onLoadStart();
        }

        if (!pageStarted) {
            startTime = System.currentTimeMillis();
            pageStarted = true;

            JSONObject data = new JSONObject();
            try {
                data.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                data.putOpt(StringHelper.getString(""), 0);
            } catch (Exception ignored) {
            }
            report(StringHelper.getString(""), data);
        }
    }

    public void setAdInfo(StatsListener adInfo) {
        this.adInfo = adInfo;
    }

    public void setListener(PageListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public void setPageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        pageUrl = url;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public WebPageStats setFromEndCard(boolean fromEndCard) {
        this.fromEndCard = fromEndCard;
        return this;
    }

    public Map<String, WebResourceCache.CacheStat> getResources() {
        return resources;
    }

    /**
     * Runs the blank-page check only after a successful finish and 100% progress, and only while a
     * WebView is attached.
     */
    public void notifyMonitor() {
        if (!(loadState == 2 && progressComplete)) {
            return;
        }
        WebViewBlankChecker checker = SdkContext.get().getBlankChecker();
        if (checker != null && webView != null) {
            checker.captureAndCheck(webView.getWebView(), material);
        }
    }

    public WebPageStats setRedirectTime(long redirectTime) {
        this.redirectTime = redirectTime;
        return this;
    }

    public WebPageStats setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * The first call sends creation and resume times regardless of enabled; each call then reports
     * the stay duration of a loaded page.
     */
    public void onResume() {
        if (firstRun) {
            firstRun = false;
            final JSONObject info = new JSONObject();
            try {
                info.put(StringHelper.getString(""), createTime);
                info.put(StringHelper.getString(""), System.currentTimeMillis());
                ViewMaterialUtils.putMaterialType(info, material);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
            EventLogger.reportWithCallback(material, StringHelper.getString(""), StringHelper.getString(""), new JsonCallback() {
                @Override
                public void call(JSONObject data) throws JSONException {
                    data.put(StringHelper.getString(""), info);
                }
            });
        }

        boolean success = loadState == 2;

        // 未加载完成，或处于暂停且未设置可见时间时不上报
        if (!success || visibleTime <= 0 && isPaused()) {
            return;
        }

        lastReportTime = System.currentTimeMillis();
        // lastActiveTime 10000, visibleTime 12000 and now 20000 give 8000 ms, capped below at
        // 600000 ms.
        long duration = lastReportTime - Math.max(lastActiveTime, visibleTime);

        JSONObject data = new JSONObject();
        try {
            data.put(StringHelper.getString(""), loadState);
            data.put(StringHelper.getString(""), progressPercent.get());

            data.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            data.putOpt(StringHelper.getString(""), 0);
        } catch (JSONException ignored) {
        }
        reportWithDuration(StringHelper.getString(""), data, Math.min(duration, 600000L));
    }

    /**
     * When name and pageUrl both match fixed strings, schedules injectStats through
     * CacheLoader.preload, then reports the load duration capped at 600000 ms; a duration of zero
     * or less is left out by reportWithDuration.
     */
    public void reportEvent(String name) {
        if (!enabled) {
            return;
        }
        boolean timeout = StringHelper.getString("").equals(name) && StringHelper.getString("").equals(pageUrl);
        if (timeout) {
            this.timeoutTask = new Runnable() {
                @Override
                public void run() {
                    injectStats();
                }
            };
            CacheLoader.preload(new CacheLoader.WeakRunnable(timeoutTask));
        }
        long duration = finishTime - firstProgressTime;
        JSONObject data = new JSONObject();
        try {
            data.put(StringHelper.getString(""), errorCode);
            data.put(StringHelper.getString(""), errorMessage);
            data.put(StringHelper.getString(""), failingUrl);

            data.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            data.putOpt(StringHelper.getString(""), 0);

            // Each phase time is measured to finishTime only when its baseline was set.
            if (redirectTime > 0) {
                data.put(StringHelper.getString(""), finishTime - redirectTime);
            }
            if (contentTime > 0) {
                data.put(StringHelper.getString(""), finishTime - contentTime);
            }
            if (jsTime >= 0) {
                data.put(StringHelper.getString(""), jsTime);
            }
        } catch (Exception e) {
        }

        reportWithDuration(name, data,
                Math.min(duration, 600000L));
    }

    /**
     * Passes -1 so no duration field is added.
     */
    private void report(String type, JSONObject data) {
        reportWithDuration(type, data, -1);
    }

    /**
     * 将广告信息和各阶段耗时拼入缓存的脚本后注入到 WebView 中执行。
     */
    private void injectStats() {
        try {
            // Requires cached script content; its first placeholder is replaced with page extra,
            // tag, flag and the stage timings, then the script is run in the WebView behind a
            // fixed prefix, with any error only logged.
            if (!TextUtils.isEmpty(CacheLoader.cachedContent) && material != null) {
                StringBuilder webInfo = new StringBuilder(CacheLoader.cachedContent);
                JSONObject object = new JSONObject();
                object.putOpt(StringHelper.getString(""), material.getPageExtra());
                object.putOpt(StringHelper.getString(""), material.getPageTag());
                object.put(StringHelper.getString(""), material.getPageFlag());
                JSONObject screenVisible = new JSONObject();
                screenVisible.put(StringHelper.getString(""), contentTime);
                screenVisible.put(StringHelper.getString(""), redirectTime);
                screenVisible.put(StringHelper.getString(""), material.getContainerTime());
                object.put(StringHelper.getString(""), screenVisible);

                CacheLoader.replaceFirstText(webInfo, StringHelper.getString(""), object.toString());
                String result = webInfo.toString();
                if (!TextUtils.isEmpty(result)) {
                    String url = StringHelper.getString("") + result;
                    if (webView != null) {
                        JsUtils.loadJavascript(webView, url);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.logMessage(e.getMessage());
        }
    }

    /**
     * 注入到页面中的 JS 接口，接收页面回传的加载进度。
     */
    public static class JsBridge {

        /**
         * Same AtomicInteger as the owner's progressPercent.
         */
        public final AtomicInteger percentHolder;
        public final WeakReference<PageListener> listener;

        public JsBridge(AtomicInteger percentHolder, WeakReference<PageListener> listener) {
            this.percentHolder = percentHolder;
            this.listener = listener;
        }

        @JavascriptInterface
        public void readHtml(String html, String url) {
        }

        @JavascriptInterface
        public String getUrl() {
            return "";
        }

        @JavascriptInterface
        public void readPercent(String percent) {
            // Parses as float and truncates, clamped to 0..100: "57.9" gives 57, "130" gives 100,
            // unparseable text gives 0; the listener still gets the raw string.
            int value;
            try {
                value = Float.valueOf(percent).intValue();
                if (value > 100) {
                    value = 100;
                } else if (value < 0) {
                    value = 0;
                }
            } catch (Throwable ignored) {
                value = 0;
            }
            if (percentHolder != null) {
                percentHolder.set(value);
            }
            if (listener != null && listener.get() != null) {
                listener.get().onProgress(percent);
            }
        }
    }

    /**
     * Detaches the bridge, reports a load that started but never reached a reported finish with
     * the time since startTime, and submits resource cache stats.
     */
    public void destroy() {
        if (webView != null) {
            webView.removeJavascriptInterface(StringHelper.getString(""));
        }
        webView = null;

        if (!reported.get() && pageStarted) {
            long duration = System.currentTimeMillis() - startTime;
            EventLogger.sendTimedEvent(material, pageUrl, duration);
        }

        timeoutTask = null;

        if (!resources.isEmpty()) {
            // Builds the request when the reporter runs the task, with one path, hit and miss item
            // per resource; entries that fail to serialise are skipped.
            AdStatsReporter.getInstance().submit(new EventTask() {
                @Override
                public EventRequest buildRequest() {
                    ReportParams params = ReportParams.create().setType(StringHelper.getString(""));
                    if (material != null) {
                        params.setExtra(material.getLogExtra());
                    }

                    JSONObject data = new JSONObject();
                    JSONArray resArray = new JSONArray();

                    for (WebResourceCache.CacheStat cacheStat : resources.values()) {
                        JSONObject resItem = new JSONObject();
                        try {
                            resItem.put(StringHelper.getString(""), cacheStat.getPath());
                            resItem.put(StringHelper.getString(""), cacheStat.getHitCount());
                            resItem.put(StringHelper.getString(""), cacheStat.getMissCount());

                            resArray.put(resItem);
                        } catch (JSONException ignored) {
                        }
                    }
                    try {
                        data.put(StringHelper.getString(""), resArray);
                    } catch (JSONException ignored) {
                    }
                    params.setDetail(data.toString());
                    return params;
                }
            }, StringHelper.getString(""));
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public void increasePlayCount() {}
    public void setScene(java.lang.String p0) {}
    // (end of added members)
}
