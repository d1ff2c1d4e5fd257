/*
 * Connects a WebView's browser-side callbacks to one ad request. Console messages whose URI scheme
 * matches a configured scheme are handed to WebViewUtils.handleUri. Each JavaScript dialog is
 * either confirmed silently or left to the WebView, as z.reportIntercept decides. Page progress
 * goes to an optional WebPageStats. adInfo is fixed at construction, while listener may be null
 * and is checked before every use.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.WebViewUtils;
import com.bytedance.sdk.openadsdk.core.sy.z;
import com.bytedance.sdk.openadsdk.core.stats.WebPageStats;

import app.download.core.StringHelper;

/**
 * 广告web chrome client
 */
public class AdWebChromeClient extends WebChromeClient {

    /**
     * Takes the simple name of the WebChromeClient base class, not of this subclass.
     */
    public static final String TAG = WebChromeClient.class.getSimpleName();
    public final AdRequestUtils adInfo;

    public WebPageStats listener;

    public AdWebChromeClient(AdRequestUtils adInfo) {
        this.adInfo = adInfo;
    }

    public AdWebChromeClient(AdRequestUtils adInfo, WebPageStats listener) {
        this.adInfo = adInfo;
        this.listener = listener;
    }

    /**
     * Returns true only when deep links are enabled in settings and the text parses to a URI whose
     * lower-cased scheme equals the StringHelper string. Any exception yields false.
     */
    private boolean openDeepLink(String url) {
        if (!SdkSettings2.getInstance().isDeepLinkEnabled()) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            // Plain log text usually has no scheme, so getScheme returns null and toLowerCase
            // throws. The catch below turns that into false, so ordinary console output is simply
            // ignored.
            String scheme = uri.getScheme().toLowerCase();
            if (StringHelper.getString("").equals(scheme)) {
                WebViewUtils.handleUri(uri, adInfo);
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Gives video elements a fixed 10×10 ARGB bitmap as their poster.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // The legacy overload ignores whether a link was handled and always passes the message on
        // to super.
        if (!TextUtils.isEmpty(message)) {
            openDeepLink(message);
        }
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())) {
            // Marks the message as consumed only when a deep link was actually handled.
            if (openDeepLink(consoleMessage.message())) {
                return true;
            }
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Dialog kinds are passed as codes: 1 alert, 2 confirm, 3 prompt, 4 beforeunload. On true
        // the dialog is confirmed without showing and the event is consumed. On false the
        // WebView's default handling applies.
        if (z.reportIntercept(adInfo, 1, message)) {
            result.confirm();
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (z.reportIntercept(adInfo, 4, message)) {
            result.confirm();
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (z.reportIntercept(adInfo, 2, message)) {
            result.confirm();
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (z.reportIntercept(adInfo, 3, message)) {
            // A prompt intercepted here is confirmed without a value.
            result.confirm();
            return true;
        }
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener != null) {
            listener.onProgress(view, newProgress);
        }
        // Any progress above 90 counts as finished, so one load can fire onPageFinished several
        // times, for example at 95 and again at 100.
        if (newProgress > 90 && listener != null) {
            listener.onPageFinished(view);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
