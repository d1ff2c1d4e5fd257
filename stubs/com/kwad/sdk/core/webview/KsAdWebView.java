// Stand-in for the ad SDK's ad web view: a plain WebView with the listener types its page client hands events to
package com.kwad.sdk.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class KsAdWebView extends WebView {
    public KsAdWebView(Context context) {
        super(context);
    }

    public KsAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops loading and frees the page. */
    public void release() {
        stopLoading();
        destroy();
    }

    public interface DownloadListener2 {
        void onSuccess();

        void onFailed();
    }

    public interface PageStateListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    public interface UrlInterceptor {
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    public interface ViewListener {
    }
}
