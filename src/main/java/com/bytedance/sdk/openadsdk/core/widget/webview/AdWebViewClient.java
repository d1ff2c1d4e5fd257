/*
 * Drives navigation and resource loading for ad pages. Requests pass through a blocking check in
 * z, an optional WebRequestInterceptor and WebResourceCache. Load, HTTP and SSL errors go to an
 * optional WebPageStats, and a configured script is injected after each page finishes. Non-web
 * URLs can be handed to a settings call handler, to download or ad-event handling, or launched as
 * external intents. navigationCount and the 1-second recent-load window from lastLoadTime are
 * shared with every blocking check, so recordLoadTime must be called by users of this class for
 * that window to open.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.JsUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.message.EventMessage;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.appenv.WebResourceCache;
import com.bytedance.sdk.openadsdk.core.appenv.WebViewUtils;
import com.bytedance.sdk.openadsdk.core.download.RendererFactory;
import com.bytedance.sdk.openadsdk.core.adclick.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.mk.ipc.event.AdEventDispatcher;
import com.bytedance.sdk.openadsdk.core.mk.tracking.AdRenderer;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressWebViewClient;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.PackageManager2;
import com.bytedance.sdk.openadsdk.core.sy.z;
import com.bytedance.sdk.openadsdk.core.stats.AdInfoCache;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.stats.WebPageStats;
import com.bytedance.sdk.openadsdk.intercept.WebRequest;
import com.bytedance.sdk.openadsdk.intercept.WebRequestInterceptor;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import app.download.core.StringHelper;

public class AdWebViewClient extends WebViewClient implements SSWebView.LoadCallback {

    /**
     * Filled once in the static block. getFileSuffix compares it against lower-cased text that
     * begins with the dot, so entries only match if they include the dot.
     */
    public static final HashSet<String> downloadSuffixes = new HashSet<>();

    static {
        downloadSuffixes.add(StringHelper.getString(""));
        downloadSuffixes.add(StringHelper.getString(""));
        downloadSuffixes.add(StringHelper.getString(""));
        downloadSuffixes.add(StringHelper.getString(""));
        downloadSuffixes.add(StringHelper.getString(""));
        downloadSuffixes.add(StringHelper.getString(""));
    }

    /**
     * When set, it may replace the response in both shouldInterceptRequest overloads. It is also
     * told of each override navigation that is not blocked.
     */
    public WebRequestInterceptor requestInterceptor;
    public final Context context;
    public final AdRequestUtils adInfo;
    /**
     * Passed to WebViewConfig.buildScript to select the script injected in onPageFinished.
     */
    public final String scriptKey;
    public WebPageStats webListener;
    /**
     * Gates script injection in onPageFinished. trackPageStart gates applying
     * WebViewSettingsHelper in onPageStarted.
     */
    public boolean injectScript = true;
    public boolean trackPageStart = true;

    /**
     * The same AtomicInteger instance is handed to every z intercept check.
     */
    public volatile AtomicInteger navigationCount = new AtomicInteger(0);
    /**
     * -1 means never recorded. isRecentlyLoaded is then false, because the current time minus -1
     * is far above 1000.
     */
    public long lastLoadTime = -1;
    /**
     * Once set, redirects also refresh lastLoadTime. Nothing in this class clears it.
     */
    public boolean nativeRedirectMarked = false;

    public AdWebViewClient(Context context, AdRequestUtils adInfo, String scriptKey) {
        this.context = context;
        this.adInfo = adInfo;
        this.scriptKey = scriptKey;
    }

    public AdWebViewClient(Context context, AdRequestUtils adInfo, String scriptKey, WebPageStats listener) {
        this.context = context;
        this.adInfo = adInfo;
        this.scriptKey = scriptKey;
        this.webListener = listener;
    }

    public AdWebViewClient(Context context, AdRequestUtils adInfo, String scriptKey, WebPageStats listener, WebRequestInterceptor requestInterceptor) {
        this.context = context;
        this.adInfo = adInfo;
        this.scriptKey = scriptKey;
        this.webListener = listener;
        this.requestInterceptor = requestInterceptor;
    }

    /**
     * Starts the intent only when it resolves to no activity or to one in another package, and
     * only when it carries none of the URI-grant flags. Intents resolving to this app are dropped
     * silently. All errors are swallowed, so callers cannot tell whether anything launched.
     */
    private void openIntent(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            ComponentName resolveActivity = intent.resolveActivity(context.getPackageManager());
            if (resolveActivity == null || !resolveActivity.getPackageName().equals(context.getPackageName())) {
                // refuse intents that carry URI permission grants
                if ((intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)) == 0) {
                    ActivityUtils.startActivity(context, intent, null, TextUtils.equals(StringHelper.getString(""), StringHelper.getString("")));
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sends one simple event when the URL contains any of three marker substrings. Null or empty
     * URLs are ignored. It runs before the blocking check, so blocked URLs are logged too.
     */
    private void logUrlEvent(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean load_event = url.contains(StringHelper.getString("")) || url.contains(StringHelper.getString(""));
        boolean render_event = url.contains(StringHelper.getString(""));

        if (load_event || render_event) {
            EventLogger.sendSimpleEvent(adInfo.getAdModel(), StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    /**
     * Resolves only the URI's last path segment under the plugin directory. Returns true when that
     * file exists but its canonical path does not start with the directory's path. Null URIs, null
     * segments and exceptions give false.
     */
    private boolean isExternalFileUri(Uri uri) {
        File externalFileDirectory = PluginDirs.getPluginDir(SdkContext.getContext());
        try {
            if (uri != null) {
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment != null) {
                    // getCanonicalFile resolves ".." and symbolic links. A segment that leads
                    // elsewhere therefore yields a path outside the directory.
                    File file = new File(externalFileDirectory, lastPathSegment).getCanonicalFile();

                    if (file.exists() && !file.getPath().startsWith(externalFileDirectory.toString())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        return false;
    }

    /**
     * Takes the text from the last '.' to the end, including the dot, and looks it up lower-cased
     * with the default locale. On a match it returns the StringHelper prefix plus the
     * original-case suffix. Example: "h/f.Ext" gives ".Ext", looked up as ".ext". "h/f.ext?v=1"
     * gives ".ext?v=1", which cannot match. Otherwise null.
     */
    public static String getFileSuffix(String url) {
        if (url == null) {
            return null;
        }

        int i = url.lastIndexOf('.');
        // No dot, or a dot as the last character (as in "name."), leaves no suffix to test.
        if (i < 0 || i == url.length() - 1) {
            return null;
        }

        String suffix = url.substring(i);
        if (suffix == null) {
            return null;
        }

        if (downloadSuffixes.contains(suffix.toLowerCase(Locale.getDefault()))) {
            return StringHelper.getString("") + suffix;
        }

        return null;
    }

    // The page's load statistics stop counting while the page is paused
    public void onPause() {
        setPaused(true);
    }

    /**
     * Forwards the paused state to the listener. Nothing happens without one.
     */
    public void setPaused(boolean paused) {
        if (webListener != null) {
            webListener.setPaused(paused);
        }
    }

    /**
     * After this call, recordLoadTime(true) also stamps the time.
     */
    public void markNativeRedirect() {
        nativeRedirectMarked = true;
    }

    @Override
    public void onLoadResult(boolean isSucceed) {
        if (adInfo != null) {
            adInfo.setLoadSucceed(isSucceed);
        }
    }

    public boolean isBlockedRequest(WebView view, WebResourceRequest request) {
        // Blocks when z says so and returns false in NativeExpressWebViewClient subclasses.
        // isRecentlyLoaded is passed so z can treat requests within a second of a load
        // differently.
        return z.shouldInterceptRequest(view, navigationCount, adInfo, request, false, isRecentlyLoaded()) && !(this instanceof NativeExpressWebViewClient);
    }

    public boolean isBlockedUrl(WebView view, String url) {
        return z.shouldInterceptUrl(view, navigationCount, adInfo, url, false, isRecentlyLoaded()) && !(this instanceof NativeExpressWebViewClient);
    }

    public void recordLoadTime(boolean isRedirect) {
        // Non-redirect loads always stamp the time. Redirects stamp it only after
        // markNativeRedirect.
        if (!isRedirect || nativeRedirectMarked) {
            lastLoadTime = System.currentTimeMillis();
        }
    }

    public boolean isRecentlyLoaded() {
        // True for under 1000 ms after the stamp. Stamped at t, a call at t+999 gives true and one
        // at t+1000 gives false.
        return System.currentTimeMillis() - lastLoadTime < 1000;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The listener is notified before injection. A failure while building or evaluating the
        // script is swallowed, so super is still called.
        if (webListener != null) {
            webListener.onPageFinished(view);
        }
        // 注入js
        if (view != null && injectScript) {
            try {
                // Builds the script from the JS config in settings and this client's scriptKey. An
                // empty result is skipped.
                String u = WebViewConfig.buildScript(SdkContext.getSettings().getJsConfig(), scriptKey);
                if (!TextUtils.isEmpty(u)) {
                    JsUtils.evaluate(view, u);
                }
            } catch (Throwable ignore) {
            }
        }

        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (webListener != null) {
            webListener.onPageStarted(view, url, favicon);
        }
        // Reapplies WebViewSettingsHelper with enabled=true on every page start.
        if (trackPageStart) {
            WebViewSettingsHelper.with(context).setEnabled(true).apply(view);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        if (webListener == null) {
            return;
        }

        // In this legacy overload the fourth argument is the failing URL's download suffix, or
        // null. The API 23 overload passes a referer in that position.
        webListener.onError(errorCode, description, failingUrl, getFileSuffix(failingUrl));
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        if (webListener == null) {
            return;
        }

        if (error == null) {
            return;
        }

        // The URL stays "" when the request has no Uri.
        Uri uri = request.getUrl();
        String url = "";
        if (uri != null) {
            url = uri.toString();
        }

        String referer = "";
        // Uses the first of two header names that is present, checked in order. Otherwise the
        // referer stays "".
        Map<String, String> headers = request.getRequestHeaders();
        if (headers.containsKey(StringHelper.getString(""))) {
            referer = headers.get(StringHelper.getString(""));
        } else if (headers.containsKey(StringHelper.getString(""))) {
            referer = headers.get(StringHelper.getString(""));
        }

        // description may be null, which String.valueOf turns into the text "null".
        webListener.onError(error.getErrorCode(), String.valueOf(error.getDescription()), url, referer);
    }

    /**
     * HTTP error responses are reported through the same onError as network errors, using the
     * status code and reason phrase.
     */
    @TargetApi(21)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        if (webListener == null) {
            return;
        }

        if (errorResponse == null) {
            return;
        }

        Uri uri = request.getUrl();
        String url = "";
        if (uri != null) {
            url = uri.toString();
        }

        String referer = "";
        Map<String, String> headers = request.getRequestHeaders();
        if (headers.containsKey(StringHelper.getString(""))) {
            referer = headers.get(StringHelper.getString(""));
        } else if (headers.containsKey(StringHelper.getString(""))) {
            referer = headers.get(StringHelper.getString(""));
        }

        webListener.onError(errorResponse.getStatusCode(),
                String.valueOf(errorResponse.getReasonPhrase()), url, referer);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The load is cancelled on every SSL error, even when no listener is set, so the page
        // never proceeds past it.
        if (handler != null) {
            try {
                handler.cancel();
            } catch (Throwable ignored) {
            }
        }

        if (webListener == null) {
            return;
        }

        // Defaults hold if error is null or reading it throws. A null failingUrl makes
        // getFileSuffix return null.
        int errorCode = 0;
        String description = StringHelper.getString("");
        String failingUrl = null;
        if (error != null) {
            try {
                errorCode = error.getPrimaryError();
                description = StringHelper.getString("") + String.valueOf(error);
                failingUrl = error.getUrl();
            } catch (Throwable ignored) {
            }
        }

        webListener.onError(errorCode, description, failingUrl, getFileSuffix(failingUrl));
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return super.onRenderProcessGone(view, detail);
        }

        if (!detail.didCrash()) {
            LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
            if (view != null) {
                ViewGroup parent = ((ViewGroup) view.getParent());
                if (parent != null) {
                    parent.removeView(view);
                }
                view.destroy();
                WebViewPool.getInstance().clearAll();
            }
            return true;
        } else {
            LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
            if (view != null) {
                ViewGroup parent = ((ViewGroup) view.getParent());
                if (parent != null) {
                    parent.removeView(view);
                }
                view.destroy();
                WebViewPool.getInstance().clearAll();
            }
            return true;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Matching external-file URIs return null, so this client adds nothing for them.
        if (request != null && isExternalFileUri(request.getUrl())) {
            return null;
        }

        WebResourceResponse response = super.shouldInterceptRequest(view, request);

        if (requestInterceptor != null) {
            WebRequest webRequest = new WebRequest(request, null);
            // The interceptor sees every other request, even one that is then blocked. It may
            // replace the default response.
            response = requestInterceptor.interceptResponse(view, webRequest, response);
        }

        // A blocked request gets an empty response, which overrides whatever the interceptor
        // produced.
        if (isBlockedRequest(view, request)) {
            return new WebResourceResponse("", "", null);
        }

        // When the URL matches cached package resources, WebResourceCache builds the final
        // response from the current one and the listener's resource list (null without a
        // listener).
        List<PackageManager2.PackageInfo2> appInfoList = WebResourceCache.getInstance().matchResources(request.getUrl().toString());
        if (appInfoList != null && !appInfoList.isEmpty()) {
            return WebResourceCache.getInstance().interceptRequest(response, request.getUrl().toString(), appInfoList, webListener != null ? webListener.getResources() : null);
        } else {
            return response;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (url != null && isExternalFileUri(Uri.parse(url))) {
            return null;
        }
        WebResourceResponse response = super.shouldInterceptRequest(view, url);

        if (requestInterceptor != null) {
            WebRequest webRequest = new WebRequest(null, url);
            response = requestInterceptor.interceptResponse(view, webRequest, response);
        }
        if (isBlockedUrl(view, url)) {
            return new WebResourceResponse("", "", null);
        }

        List<PackageManager2.PackageInfo2> appinfoList = WebResourceCache.getInstance().matchResources(url);
        if (appinfoList != null && !appinfoList.isEmpty()) {
            return WebResourceCache.getInstance().interceptRequest(response, url, appinfoList, webListener != null ? webListener.getResources() : null);
        } else {
            return response;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        logUrlEvent(url);

        try {
            if (isBlockedUrl(view, url)) {
                return true;
            }

            if (requestInterceptor != null) {
                requestInterceptor.onOverrideUrlLoading(view, url);
            }

            Uri uri = Uri.parse(url);

            // A URL without a scheme throws here. The outer catch then decides the result.
            String scheme = uri.getScheme().toLowerCase();
            if (StringHelper.getString("").equals(scheme)) {
                WebViewUtils.handleUri(uri, adInfo);
                return true;
            }

            if (SdkSettings2.getInstance().getCallHandler() != null) {
                Function<SparseArray<Object>, Object> chain = SdkSettings2.getInstance().getCallHandler();
                // The handler receives an event of type 15 carrying the URI and must return a
                // Boolean. A null result throws on unboxing and reaches the outer catch.
                boolean hasIntercepted = (Boolean) chain.apply(EventMessage.create().setType(15).setResultType(Boolean.class).put(0, new ParamsBuilder<>().put(StringHelper.getString(""), uri)).build());
                if (hasIntercepted) {
                    boolean result = false;
                    if (adInfo != null && adInfo.getAdModel() != null) {
                        // Download mode 1 disables the renderer path, so those URLs go to
                        // AdEventDispatcher.handleUri instead.
                        boolean downloadEnabled = SdkContext.getSettings().getDownloadMode() != 1;

                        if (AdEventDispatcher.canHandleUrl(url) && downloadEnabled) {
                            AdModel m = adInfo.getAdModel();
                            // The renderer is created with the download flag, set to download mode
                            // when it is an AdClickHandler, and given the click directly.
                            AdRenderer adRenderer = RendererFactory.create(
                                    context, m, adInfo.getSource(), true);
                            if (adRenderer instanceof AdClickHandler) {
                                ((AdClickHandler) adRenderer).setDownloadMode(true);
                            }
                            adRenderer.handleClick(m, false);

                            result = true;
                        } else {
                            result = AdEventDispatcher.handleUri(uri, adInfo.getAdModel(), context, adInfo.getSource(), this.hashCode());
                        }
                    }

                    // Set whenever the handler reported interception, even when no branch handled
                    // it and processing continues below.
                    FeatureSwitches.getInstance().putBoolean(StringHelper.getString(""), true);
                    if (result) {
                        return true;
                    }
                }
            }

            // Web URLs, and any URL without an ad model, get the WebView's default handling.
            if (DeviceUtils.isWebUrl(url) || adInfo == null || adInfo.getAdModel() == null) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            final AdModel m = adInfo.getAdModel();
            final String source = adInfo.getSource();
            Intent intent = new Intent(StringHelper.getString(""));

            intent.setData(uri);
            // NEW_TASK allows the start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            EventLogger.reportStringEvent2(m, source, StringHelper.getString(""), scheme);

            // On the checked path true is returned even when no app resolves the intent. Launch
            // success or failure is reported from the callback, while submitAdInfo runs right
            // after the start call whatever the outcome.
            if (AppEnvUtils.isCheckedLaunch(context)) {
                if (AppEnvUtils.canResolveIntent(context, intent)) {
                    ActivityUtils.startActivity(context, intent, new ActivityUtils.StartCallback() {
                        @Override
                        public void onSuccess() {
                            EventLogger.reportErrorEvent(m, source, StringHelper.getString(""), (Throwable) null);
                            EventLogger.reportErrorEvent(m, source, StringHelper.getString(""), (Throwable) null);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            EventLogger.reportErrorEvent(m, source, StringHelper.getString(""), e);
                            EventLogger.reportErrorEvent(m, source, StringHelper.getString(""), e);
                        }
                    }, TextUtils.equals(StringHelper.getString(""), StringHelper.getString("")));
                    AdInfoCache.getInstance().submitAdInfo(m, source, true);
                } else {
                    EventLogger.reportErrorEvent(m, source, StringHelper.getString(""), (Throwable) null);
                    EventLogger.reportErrorEvent(m, source, StringHelper.getString(""), (Throwable) null);
                }
                return true;
            } else {
                try {
                    // openIntent swallows its own errors, so the success events and submitAdInfo
                    // run even when nothing launched. This catch only sees failures from the
                    // reporting calls.
                    openIntent(context, intent);
                    EventLogger.reportErrorEvent(m, source, StringHelper.getString(""), (Throwable) null);
                    EventLogger.reportErrorEvent(m, source, StringHelper.getString(""), (Throwable) null);
                    AdInfoCache.getInstance().submitAdInfo(m, source, true);
                    return true;
                } catch (Throwable e) {
                    try {
                        EventLogger.reportErrorEvent(m, source, StringHelper.getString(""), e);
                        EventLogger.reportErrorEvent(m, source, StringHelper.getString(""), e);
                        return true;
                    } catch (Exception re) {
                        LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), re);
                        // If reporting the failure itself throws, the navigation is consumed only
                        // when the ad request blocks on error.
                        if (adInfo.isBlockOnError()) {
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), e);
            if (adInfo != null) {
                if (adInfo.isBlockOnError()) {
                    return true;
                }
            }
        }

        // Reached after a caught exception when not blocking on error, or from the nested failure
        // path.
        return super.shouldOverrideUrlLoading(view, url);
    }

}
