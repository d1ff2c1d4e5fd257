/*
 * Handles navigation for an ActivityWebView. Each URL the page opens is logged with the SDK level
 * and the screen height. URLs containing a StringHelper marker are passed to another app by
 * intent, and all others get the default WebViewClient handling. Any SSL error cancels the load.
 */
package app.download.core;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dl.common.ui.view.ActivityWebView;

public class ActivityWebViewClient extends WebViewClient {

    public final ActivityWebView webView;

    public ActivityWebViewClient(ActivityWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView wv, String url, Bitmap favicon) {
        super.onPageStarted(wv, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // These are whole-screen system metrics, not this view's size; heightPixels is the value
        // that gets logged.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int w = dm.heightPixels;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringHelper.getString(""));
        stringBuilder.append(url);
        stringBuilder.append(StringHelper.getString(""));
        stringBuilder.append(Build.VERSION.SDK_INT);
        stringBuilder.append(StringHelper.getString(""));
        stringBuilder.append(w);

        ActivityWebView.logMessage(stringBuilder.toString());

        if (url != null) {
            // For a matched URL the method returns true below, so the WebView does not load it
            // itself, even when the launch fails.
            if (url.contains(StringHelper.getString(""))) {
                // hand the url to an external activity
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(StringHelper.getString(""), uri);
                    // Required because the view's context need not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    webView.getContext().startActivity(intent);
                } catch (Exception e) {
                    // Reached when, for example, no installed app handles the intent; the user
                    // sees a toast instead of a crash.
                    ToastHelper.show(StringHelper.getString(""));
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

}
