/*
 * WebViewClient that lets the WebView load only URLs with two schemes read from StringHelper, and
 * recovers from a lost renderer by dropping the WebView.
 */
package app.download.core;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;

public class PrivacyWebViewClient extends WebViewClient {
    public PrivacyWebViewClient(AppPrivacyPolicyActivity appPrivacyPolicyActivity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        return shouldOpenExternally(uri);
    }

    @TargetApi(21)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return shouldOpenExternally(webResourceRequest.getUrl());
    }

    /**
     * Returning true from shouldOverrideUrlLoading stops the WebView from loading the URL, and
     * nothing here opens it elsewhere. A null scheme matches neither string, so such URLs are
     * stopped too.
     */
    public final boolean shouldOpenExternally(Uri uri) {
        String scheme = uri.getScheme();
        if (StringHelper.getString("").equals(scheme) || StringHelper.getString("").equals(scheme)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // On API 26 and up, the loss is handled by clearing AppConfig, removing the WebView from
        // its parent and destroying it; returning true tells the system the app has dealt with it.
        // Older versions keep the default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (detail.didCrash()) {
                StringHelper.getString("");
            } else {
                StringHelper.getString("");
            }
            AppConfig.clear();
            if (view != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
                view.destroy();
            }
            return true;
        }
        return super.onRenderProcessGone(view, detail);
    }
}
