/*
 * Hides the ActivityWebView's loading view once a page reports 100 percent progress; lower values
 * leave it as is, and nothing here shows it again.
 */
package app.download.core;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dl.common.ui.view.ActivityWebView;

public class ProgressWebChromeClient extends WebChromeClient {

    public final ActivityWebView webView;

    public ProgressWebChromeClient(ActivityWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only the final value counts, and nothing happens when loadingView is null.
        if (newProgress == 100) {
            if (webView.loadingView != null) {
                webView.loadingView.setVisibility(View.GONE);
            }
        }
    }
}
