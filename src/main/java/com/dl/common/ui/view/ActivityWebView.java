/*
 * WebView subclass that applies the same settings from every constructor. It remembers the last
 * url it was asked to load in a static field shared by all instances. setLoadUrl records and loads
 * a url. setErrorPage hides the loading overlay and the page, shows a network tip, and on tap
 * retries through reloadLastUrl once the network is back. The host must assign errorContainer
 * before setErrorPage does anything.
 */
package com.dl.common.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dl.leidian.loud.R;

import app.download.core.AppLog;
import app.download.core.Prefs;
import app.download.core.JsBridge;
import app.download.core.ActivityWebViewClient;
import app.download.core.ProgressWebChromeClient;
import app.download.core.StringHelper;

public class ActivityWebView extends WebView {

    /**
     * Assigned by the host; setErrorPage finds the loading overlay and the error tip by id inside
     * errorContainer.
     */
    public RelativeLayout errorContainer;
    public View loadingView;

    public ActivityWebView(Context context) {
        super(context);
        initSettings(context);
    }

    public ActivityWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public ActivityWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }

    /**
     * Static, so the most recent setLoadUrl on any instance decides what every instance reloads on
     * retry.
     */
    public static String lastUrl;

    static {
        StringHelper.getString("");
        lastUrl = "";
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initSettings(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
        WebSettings settings = this.getSettings();
        // JavaScript and DOM storage are on and zoom is off; the chrome client, the web view
        // client and the bridge are all bound to this instance.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        this.setWebChromeClient(new ProgressWebChromeClient(this));
        this.setWebViewClient(new ActivityWebViewClient(this));
        this.addJavascriptInterface(new JsBridge(this), StringHelper.getString(""));
        setBackgroundColor(Color.parseColor(StringHelper.getString("")));

    }

    public static void logMessage(String message) {
        AppLog.logDebugMessage(StringHelper.getString("") + message);
    }

    public void setErrorPage(final String contentUrl) {
        final Context appContext = this.getContext();
        logMessage(StringHelper.getString("") + contentUrl);
        if (errorContainer == null) {
            return;
        }
        // The layout in errorContainer must contain both the loading view id and the tip id, or
        // the lookups return null.
        final View loadingIndicator = errorContainer.findViewById(R.id.voice_webview_loading_view);
        loadingIndicator.setVisibility(View.INVISIBLE);
        setVisibility(View.INVISIBLE);
        final ViewGroup badTipLayout = errorContainer.findViewById(R.id.voice_network_bad_tip_ll);
        badTipLayout.setVisibility(View.VISIBLE);
        // Tapping the error tip retries the last url once the network is back
        badTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While still offline, the tip stays visible and only a toast is shown, so the
                // user can tap again later.
                if (!Prefs.isNetworkAvailable()) {
                    Toast.makeText(appContext, appContext.getString(R.string.voice_webview_network_text), Toast.LENGTH_SHORT).show();
                    return;
                }
                badTipLayout.setVisibility(View.GONE);
                loadingIndicator.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);

                reloadLastUrl(ActivityWebView.this);
            }
        });
    }

    public static void reloadLastUrl(ActivityWebView activityWebView) {
        // Does nothing while lastUrl is empty, for example before any setLoadUrl or after
        // setLoadUrl was given null or an empty string.
        if (!TextUtils.isEmpty(lastUrl)) {
            logMessage(StringHelper.getString("") + lastUrl);
            activityWebView.loadUrl(lastUrl);
        }
    }

    public void setLoadUrl(String url) {
        // Null is turned into an empty string, which is still recorded and passed to loadUrl.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        lastUrl = url;
        loadUrl(url);
    }

}
