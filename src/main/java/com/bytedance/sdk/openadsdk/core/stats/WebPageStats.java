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
import com.bytedance.sdk.openadsdk.executor.task.EventTask;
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

import app.download.core.bc0;

/**
 * WebView 的加载统计日志。
 */
public class WebPageStats {

    public final AdModel material;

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

    public JsBridgeHost webView;

    public volatile boolean pageStarted = false;
    public int errorCode = -1;
    public String errorMessage;
    public String failingUrl;

    public String pageUrl = bc0.a("");
    public long lastActiveTime = 0;
    public long lastReportTime = 0;

    public long visibleTime = 0;

    public long firstProgressTime = 0;
    public long finishTime = 0; // 将 100% 或者 finish 回调记为完成时间
    public boolean progressComplete = false;
    public long startTime = 0;
    public long redirectTime = 0;

    public long contentTime = 0;
    public long jsTime = -1;

    public boolean scriptInjected = false;
    public AtomicInteger progressPercent = new AtomicInteger(0);

    public StatsListener adInfo;

    public boolean enabled = false;

    public long createTime;
    public AtomicBoolean reported = new AtomicBoolean(false);

    public WeakReference<PageListener> listener;

    public boolean paused = false;

    public JSONObject extra;

    public boolean firstRun = true;

    public Runnable timeoutTask;

    public final Map<String, WebResourceCache.CacheStat> resources = new ConcurrentHashMap<>();

    public WebPageStats(AdModel material, JsBridgeHost webView) {
        this.material = material;
        this.webView = webView;
        if (webView != null) {
            webView.addJavascriptInterface(new JsBridge(progressPercent, listener), bc0.a(""));
        }
        this.createTime = System.currentTimeMillis();
    }

    public StatsListener getAdInfo() {
        return adInfo;
    }

    public WebPageStats onTimeoutContentTime(long contentTime) {
        this.contentTime = contentTime;
        return this;
    }

    public WebPageStats setJsTime(long jsTime) {
        this.jsTime = jsTime;
        return this;
    }

    public void markStart() {
        this.lastActiveTime = System.currentTimeMillis();
        if (this.startTime == 0) {
            this.startTime = System.currentTimeMillis();
        }
    }

    public String getPageUrl() {
        return pageUrl;
    }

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
                extra.put(bc0.a(""), data.toString());
                if (duration > 0) {
                    extra.put(bc0.a(""), duration);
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

        if (loadState != 2) {
            boolean isInternalUrl = url != null && url.startsWith(bc0.a(""));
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

    public void onPageFinished(WebView view) {
        if (adInfo != null) {
            adInfo.onLoadFinish();
        }

        if (finishTime <= 0) {
            finishTime = System.currentTimeMillis();
        }

        if (view != null && !scriptInjected && enabled) {
            scriptInjected = true;
            JsUtils.loadJavascript(view, bc0.a(""));
        }

        // 已上报的不再上报
        if (reported.get()) {
            return;
        }
        if (loadState != 3) {
            loadState = 2;
        }
        reported.set(true);
        lastActiveTime = System.currentTimeMillis();
        boolean success = loadState == 2;
        if (success) {
            reportEvent(bc0.a(""));
        } else {
            JSONObject data = new JSONObject();
            try {
                data.put(bc0.a(""), errorCode);
                data.put(bc0.a(""), errorMessage);
                data.put(bc0.a(""), failingUrl);
                data.putOpt(bc0.a(""), bc0.a(""));
                data.putOpt(bc0.a(""), 0);
            } catch (Exception ignored) {
            }
            report(bc0.a(""), data);
        }
    }

    public void onProgress(WebView webView, int progress) {
        if (firstProgressTime == 0 && progress > 0) {
            loadState = 1;
            firstProgressTime = System.currentTimeMillis();
        } else if (progress == 100 && !progressComplete) {
            progressComplete = true;
            finishTime = System.currentTimeMillis();
            if (bc0.a("").equals(pageUrl) && loadState != 3) {
                reportEvent(bc0.a(""));
            }
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (adInfo != null) {
            adInfo.onLoadStart();
        }

        if (!pageStarted) {
            startTime = System.currentTimeMillis();
            pageStarted = true;

            JSONObject data = new JSONObject();
            try {
                data.putOpt(bc0.a(""), bc0.a(""));
                data.putOpt(bc0.a(""), 0);
            } catch (Exception ignored) {
            }
            report(bc0.a(""), data);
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

    public Map<String, WebResourceCache.CacheStat> getResources() {
        return resources;
    }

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

    public void onResume() {
        if (firstRun) {
            firstRun = false;
            final JSONObject info = new JSONObject();
            try {
                info.put(bc0.a(""), createTime);
                info.put(bc0.a(""), System.currentTimeMillis());
                ViewMaterialUtils.putMaterialType(info, material);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
            EventLogger.reportJsonEventWithCallback(material, bc0.a(""), bc0.a(""), new JsonCallback() {
                @Override
                public void fill(JSONObject data) throws JSONException {
                    data.put(bc0.a(""), info);
                }
            });
        }

        boolean success = loadState == 2;

        // 未加载完成，或处于暂停且未设置可见时间时不上报
        if (!success || visibleTime <= 0 && isPaused()) {
            return;
        }

        lastReportTime = System.currentTimeMillis();
        long duration = lastReportTime - Math.max(lastActiveTime, visibleTime);

        JSONObject data = new JSONObject();
        try {
            data.put(bc0.a(""), loadState);
            data.put(bc0.a(""), progressPercent.get());

            data.putOpt(bc0.a(""), bc0.a(""));
            data.putOpt(bc0.a(""), 0);
        } catch (JSONException ignored) {
        }
        reportWithDuration(bc0.a(""), data, Math.min(duration, 600000L));
    }

    public void reportEvent(String name) {
        if (!enabled) {
            return;
        }
        boolean timeout = bc0.a("").equals(name) && bc0.a("").equals(pageUrl);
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
            data.put(bc0.a(""), errorCode);
            data.put(bc0.a(""), errorMessage);
            data.put(bc0.a(""), failingUrl);

            data.putOpt(bc0.a(""), bc0.a(""));
            data.putOpt(bc0.a(""), 0);

            if (redirectTime > 0) {
                data.put(bc0.a(""), finishTime - redirectTime);
            }
            if (contentTime > 0) {
                data.put(bc0.a(""), finishTime - contentTime);
            }
            if (jsTime >= 0) {
                data.put(bc0.a(""), jsTime);
            }
        } catch (Exception e) {
        }

        reportWithDuration(name, data,
                Math.min(duration, 600000L));
    }

    private void report(String type, JSONObject data) {
        reportWithDuration(type, data, -1);
    }

    /**
     * 将广告信息和各阶段耗时拼入缓存的脚本后注入到 WebView 中执行。
     */
    private void injectStats() {
        try {
            if (!TextUtils.isEmpty(CacheLoader.cachedContent) && material != null) {
                StringBuilder webInfo = new StringBuilder(CacheLoader.cachedContent);
                JSONObject object = new JSONObject();
                object.putOpt(bc0.a(""), material.getPageExtra());
                object.putOpt(bc0.a(""), material.getPageTag());
                object.put(bc0.a(""), material.getPageFlag());
                JSONObject screenVisible = new JSONObject();
                screenVisible.put(bc0.a(""), contentTime);
                screenVisible.put(bc0.a(""), redirectTime);
                screenVisible.put(bc0.a(""), material.getContainerTime());
                object.put(bc0.a(""), screenVisible);

                CacheLoader.replaceFirstText(webInfo, bc0.a(""), object.toString());
                String result = webInfo.toString();
                if (!TextUtils.isEmpty(result)) {
                    String url = bc0.a("") + result;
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

    public void destroy() {
        if (webView != null) {
            webView.removeJavascriptInterface(bc0.a(""));
        }
        webView = null;

        if (!reported.get() && pageStarted) {
            long duration = System.currentTimeMillis() - startTime;
            EventLogger.sendTimedEvent(material, pageUrl, duration);
        }

        timeoutTask = null;

        if (!resources.isEmpty()) {
            AdStatsReporter.getInstance().submit(new EventTask() {
                @Override
                public EventRequest createRequest() {
                    ReportParams params = ReportParams.create().setType(bc0.a(""));
                    if (material != null) {
                        params.setLogExtra(material.getLogExtra());
                    }

                    JSONObject data = new JSONObject();
                    JSONArray resArray = new JSONArray();

                    for (WebResourceCache.CacheStat cacheStat : resources.values()) {
                        JSONObject resItem = new JSONObject();
                        try {
                            resItem.put(bc0.a(""), cacheStat.getPath2());
                            resItem.put(bc0.a(""), cacheStat.getHitCount());
                            resItem.put(bc0.a(""), cacheStat.getMissCount());

                            resArray.put(resItem);
                        } catch (JSONException ignored) {
                        }
                    }
                    try {
                        data.put(bc0.a(""), resArray);
                    } catch (JSONException ignored) {
                    }
                    params.setDetail(data.toString());
                    return params;
                }
            }, bc0.a(""));
        }
    }
}
