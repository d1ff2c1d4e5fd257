/*
 * Routes navigation inside an ad WebView and forwards page events to listeners held in a
 * ClientConfig. shouldOverrideUrlLoading blocks every navigation unless a config is set and its
 * time window is open. When the window is open, it asks the optional interceptor first, then
 * handleUrl, which lets some URLs load, opens some in an external activity, and passes the rest to
 * the download path in handleDownload. The page callbacks record stage timestamps keyed by
 * mUniqueId and notify the page listener. A config is attached with setClientConfig and dropped by
 * destroy, so every callback checks it for null.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.download.helper.ApkInstaller;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.offline.storage.LoadStatReporter;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 用于处理Ks类型的WebView的页面跳转
 */
public class AdWebViewClient extends BaseWebViewClient {

    /**
     * Null until setClientConfig and again after destroy; every use below checks for that first.
     */
    public ClientConfig clientConfig;

    /**
     * True when the URL starts with any of four prefixes; a null or empty URL returns false before
     * any prefix test.
     */
    public static boolean isDownloadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (url.startsWith(StringHelper.getString(""))
                || url.startsWith(StringHelper.getString(""))
                || url.startsWith(StringHelper.getString(""))) {
            return true;
        } else if (url.startsWith(StringHelper.getString(""))) {
            return true;
        }

        return false;
    }

    /**
     * Passes the URL to ApkInstaller.openUrl and returns its code unchanged. A code of 1 counts as
     * success: the listener's onSuccess runs and a success log is reported. Any other code runs
     * onFailed, and only -1 also reports a failure; for example 0 calls onFailed but reports
     * nothing.
     */
    public static int handleDownload(@NonNull ClientConfig clientConfig, String url) {
        int result = ApkInstaller.openUrl(clientConfig.getContext(), url);
        if (result == 1) {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onSuccess();
            }
            AdLogReporter.reportSuccess(clientConfig.getAdTemplate(), "", 2, null);

        } else {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onFailed();
            }
            if (result == -1) {
                AdLogReporter.reportFailure(clientConfig.getAdTemplate(), "", 2, null);
            }
        }
        return result;
    }

    /**
     * Returns true when this client has consumed the URL and the WebView must not load it. Any
     * exception is logged and turned into false, so the WebView loads the URL itself.
     */
    private boolean handleUrl(String url) {
        try {
            // URLs with these two prefixes are left for the WebView to load normally.
            if (url.startsWith(StringHelper.getString("")) || url.startsWith(StringHelper.getString(""))) {
                return false;
            }

            if (url.startsWith(StringHelper.getString("")) || url.startsWith(StringHelper.getString(""))) {
                // Starts an external activity for the URL. With no config nothing is started, yet
                // true is still returned, so the WebView does not load the URL either.
                Intent intent = new Intent(StringHelper.getString(""), Uri.parse(url));
                if (clientConfig != null) {
                    clientConfig.getContext().startActivity(intent);
                }
                return true;
            }
            if (clientConfig != null) {
                // With downloads enabled, every URL that reaches this point goes to handleDownload
                // and is consumed whatever code it returns.
                if (clientConfig.isDownloadEnabled()) {
                    handleDownload(clientConfig, url);
                    return true;
                } else {
                    // With downloads disabled, download-looking URLs are swallowed without any
                    // action. Other URLs fall through to false and load in the WebView.
                    if (isDownloadUrl(url)) {
                        return true;
                    }
                }
            }

        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        return false;
    }

    /**
     * mUniqueId is inherited and is the key under which LoadStatReporter stores this page's stage
     * timestamps.
     */
    public final void setUniqueId(String mUniqueId) {
        this.mUniqueId = mUniqueId;
    }

    /**
     * Clears the config's listeners and references. Nulling the field makes later callbacks skip
     * the listeners and makes shouldOverrideUrlLoading block all navigation.
     */
    public final void destroy() {
        if (clientConfig != null) {
            clientConfig.release();
            clientConfig = null;
        }
    }

    public final ClientConfig getClientConfig() {
        return clientConfig;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Records the page-finished stage before the listener runs, so the timestamp does not
        // depend on listener work.
        LoadStatReporter.putTimestamp(mUniqueId, StringHelper.getString(""));
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            clientConfig.getPageListener().onPageFinished();
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LoadStatReporter.putTimestamp(mUniqueId, StringHelper.getString(""));
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            clientConfig.getPageListener().onPageStart();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Logs the error code, then notifies the listener and reports the failing URL with its
        // description.
        UiStringHelper.logIntToKwad(new StringBuilder(StringHelper.getString("")), errorCode, StringHelper.getString(""));
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            clientConfig.getPageListener().onReceivedHttpError(errorCode, description, failingUrl);
        }
        LoadStatReporter.reportFailure(failingUrl, description);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ret = detail != null && detail.didCrash();
        }
        return ret || super.onRenderProcessGone(view, detail);
    }

    /**
     * The argument must be non-null, because isHybridLoad is called on it; the hybrid flag is
     * copied into the base class at this point.
     */
    public final void setClientConfig(ClientConfig mLandingPageFlag) {
        this.clientConfig = mLandingPageFlag;
        setNeedHybridLoad(mLandingPageFlag.isHybridLoad());
    }

    /**
     * A null config, or a time limit whose window has closed, returns true and so blocks the
     * navigation entirely.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger2.w(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(url).toString());
        LoadStatReporter.putTimestamp(mUniqueId, StringHelper.getString(""));

        if (clientConfig != null && clientConfig.isWithinTimeout()) {
            // A non-null interceptor that returns true ends handling here, before any prefix logic
            // in handleUrl.
            if (clientConfig.getUrlInterceptor() != null && clientConfig.getUrlInterceptor().shouldOverrideUrlLoading(view, url)) {
                return true;
            }

            // URLs that handleUrl does not consume fall back to the base class's decision.
            if (!handleUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                return true;
            }
        }

        return true;
    }

    /**
     * Mutable settings and listeners for one WebView; most setters return this so calls can be
     * chained.
     */
    public static final class ClientConfig {
        public Context mContext;
        public boolean loadEnabled = true;
        public boolean downloadEnabled = true;
        public boolean trackEnabled;
        public boolean hybridLoad = true;
        public boolean cancelled;
        public boolean timeLimited = false;
        /**
         * Length of the navigation window in milliseconds, measured from lastLoadTime by
         * isWithinTimeout.
         */
        public long timeoutMs = 600L;
        public long lastLoadTime = 0;
        public KsAdWebView.DownloadListener2 downloadListener;
        public KsAdWebView.PageStateListener pageListener;
        public KsAdWebView.UrlInterceptor urlInterceptor;
        public KsAdWebView.ViewListener viewListener;
        public AdTemplate mAdTemplate;
        public int reportScene;

        public ClientConfig(Context context) {
            this.mContext = context;
        }


        private boolean isTimeLimited() {
            return timeLimited;
        }

        public final KsAdWebView.UrlInterceptor getUrlInterceptor() {
            return urlInterceptor;
        }

        /**
         * 是否支持下载
         */
        public final boolean isDownloadEnabled() {
            return downloadEnabled;
        }

        public final boolean isHybridLoad() {
            return hybridLoad;
        }

        public final boolean isLoadEnabled() {
            return loadEnabled;
        }

        public final boolean isCancelled() {
            return cancelled;
        }

        /**
         * Without a time limit, always true. With one, lastLoadTime must be positive: for example,
         * with lastLoadTime 1000 and now 1500 the gap of 500 is within 600 and gives true, now
         * 1700 gives false, and lastLoadTime 0 always gives false.
         */
        public final boolean isWithinTimeout() {
            if (isTimeLimited()) {
                long nowTime = System.currentTimeMillis();
                if (lastLoadTime > 0) {
                    return nowTime - lastLoadTime <= timeoutMs;
                } else {
                    return false;
                }
            }
            return true;
        }

        /**
         * A missing ad template counts as the flag being unset.
         */
        public final boolean hasPrimaryFlag() {
            if (mAdTemplate == null) {
                return false;
            }
            return AdTemplateChecker.isPrimaryFlagSet(AdInfoHelper.getAdInfo(mAdTemplate));
        }

        public final boolean hasSecondaryFlag() {
            if (mAdTemplate == null) {
                return false;
            }
            return AdTemplateChecker.isSecondaryFlagSet(AdInfoHelper.getAdInfo(mAdTemplate));
        }


        public final ClientConfig setDownloadListener(KsAdWebView.DownloadListener2 downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }

        public final ClientConfig setUrlInterceptor(KsAdWebView.UrlInterceptor urlInterceptor) {
            this.urlInterceptor = urlInterceptor;
            return this;
        }

        /**
         * Sets the start of the navigation window, in the same milliseconds as
         * System.currentTimeMillis, and must be positive for a time-limited config to allow any
         * navigation.
         */
        public final void setLastLoadTime(long lastLoadTime) {
            this.lastLoadTime = lastLoadTime;
        }

        public final ClientConfig setPageListener(KsAdWebView.PageStateListener pageListener) {
            this.pageListener = pageListener;
            return this;
        }

        public final ClientConfig setDownloadEnabled(boolean downloadEnabled) {
            this.downloadEnabled = downloadEnabled;
            return this;
        }

        public final ClientConfig setLoadEnabled(boolean loadEnabled) {
            this.loadEnabled = loadEnabled;
            return this;
        }

        public final ClientConfig setCancelled(boolean cancelled) {
            this.cancelled = true;
            return this;
        }

        public final ClientConfig setTimeLimited(boolean limited) {
            this.timeLimited = true;
            return this;
        }

        public final ClientConfig setTrackEnabled(boolean trackEnabled) {
            this.trackEnabled = true;
            return this;
        }

        public final ClientConfig setViewListener(KsAdWebView.ViewListener viewListener) {
            this.viewListener = viewListener;
            return this;
        }

        public final ClientConfig setReportScene(int reportScene) {
            this.reportScene = reportScene;
            return this;
        }

        public final ClientConfig setAdTemplate(AdTemplate mAdTemplate) {
            this.mAdTemplate = mAdTemplate;
            return this;
        }

        public final AdTemplate getAdTemplate() {
            return mAdTemplate;
        }

        public final Context getContext() {
            return mContext;
        }

        public final KsAdWebView.PageStateListener getPageListener() {
            return pageListener;
        }

        public final KsAdWebView.DownloadListener2 getDownloadListener() {
            return downloadListener;
        }

        public final AdLogInfo buildAdLogParams() {
            // Builds log parameters from the report scene, with the tracking flag written as 1 or
            // 0.
            return AdLogInfo.create().setScene(reportScene).setTrackFlag(trackEnabled ? 1 : 0);
        }

        public final KsAdWebView.ViewListener getViewListener() {
            return viewListener;
        }

        /**
         * Drops the listeners, context and template so the config no longer holds them; the flags
         * and timing fields keep their values.
         */
        public final void release() {
            downloadListener = null;
            urlInterceptor = null;
            viewListener = null;
            pageListener = null;
            mContext = null;
            mAdTemplate = null;
        }
    }
}
