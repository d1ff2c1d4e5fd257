/*
 * Shows one web page whose url and title come from intent extras. start builds the intent.
 * initWidgets reads the extras and closes the screen if the url is missing. Otherwise it inflates
 * a web view with a loading overlay and a network error tip, wires those views into the
 * ActivityWebView, and shows the error tip at once when there is no network. The title bar back
 * icon and the system back both step back through the web history before closing, and onDestroy
 * tears the web view down.
 */
package com.dl.common.ui.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dl.common.base.BaseActivity;
import com.dl.common.ui.view.ActivityWebView;
import com.dl.common.ui.view.WebLoadingLayout;
import com.dl.leidian.loud.R;

import app.download.core.ActivityHolder;
import app.download.core.AppLog;
import app.download.core.Prefs;
import app.download.core.JsBridge2;
import app.download.core.StringHelper;

public class WebViewActivity extends BaseActivity {

    /**
     * Extra keys shared by start and initWidgets; both sides must use these constants for the
     * extras to be found.
     */
    public static final String EXTRA_URL = StringHelper.getString("");

    public static final String EXTRA_TITLE = StringHelper.getString("");

    /**
     * Assigned only near the end of initWidgets, so it stays null when the screen finishes early;
     * the back handlers and onDestroy check for that.
     */
    public ActivityWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.voice_activity_layout_web;
    }

    @Override
    public void initView() {
        // Returning true consumes every long press, so the web view's own long-press handling does
        // not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    public void initData() {
        Prefs.setStatusBarColor(WebViewActivity.this, Color.parseColor(StringHelper.getString("")));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initWidgets() {
        final Intent intent = getIntent();
        // With no intent or an empty url, the screen closes before any web view is built.
        if (intent == null) {
            finish();
            return;
        }
        final String url = intent.getStringExtra(EXTRA_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        Prefs.setStatusBarColor(WebViewActivity.this, this.getResources().getColor(R.color.app_base_bg_style_color));
        ViewGroup webContainer = findViewById(R.id.voice_web_container);
        String pageDescription = StringHelper.getString("") + this + StringHelper.getString("") + url;
        AppLog.logDebugMessage(StringHelper.getString("") + pageDescription);
        // Inflated without attaching, then wired up, and added to the container only at the end of
        // the setup.
        View webViewContainer = LayoutInflater.from(this)
                .inflate(R.layout.voice_webview_network_good, webContainer, false);
        ActivityWebView activityWebView = webViewContainer.findViewById(R.id.voice_default_wb);

        activityWebView.setLoadUrl(url);

        WebLoadingLayout loadingLayout = webViewContainer.findViewById(R.id.voice_webview_loading_view);
        LayoutInflater layoutInflater = LayoutInflater.from(loadingLayout.getContext());
        // Passing loadingLayout as root attaches the inflated views into it and returns
        // loadingLayout itself, so the next lookup searches inside it.
        View loadingView = layoutInflater.inflate(R.layout.voice_webview_loading, loadingLayout);
        WebView loadingWebView = loadingView.findViewById(R.id.voice_webview_loading_wv);
        WebSettings webSettings = loadingWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The bridge is given the loading layout, so scripts in the loading web view act on that
        // overlay.
        JsBridge2 jsBridge = new JsBridge2(loadingLayout);
        loadingWebView.addJavascriptInterface(jsBridge, StringHelper.getString(""));
        url.contains(StringHelper.getString(""));
        loadingWebView.loadUrl(StringHelper.getString(""));

        RelativeLayout layout = webViewContainer.findViewById(R.id.voice_webview_root_rl);
        // This id is the same one used for loadingLayout, so the web view's loadingView is that
        // same overlay.
        View loadLoadingView = webViewContainer.findViewById(R.id.voice_webview_loading_view);
        // setErrorPage returns early while errorContainer is null, so these assignments must come
        // before the network check below.
        activityWebView.errorContainer = layout;
        activityWebView.loadingView = loadLoadingView;
        webContainer.addView(webViewContainer);

        // When offline, the load already started by setLoadUrl is not cancelled; setErrorPage
        // hides the web view and shows the tip over it.
        if (!Prefs.isNetworkAvailable()) {
            activityWebView.setErrorPage(StringHelper.getString(""));
        }

        webView = activityWebView;

        // Same rule as onBackPressed: go back in the web history if possible, otherwise close.
        findViewById(R.id.view_common_title_bar_iv).setOnClickListener((v) -> {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return;
            }
            finish();
        });
        TextView textView = findViewById(R.id.view_common_title_bar_tv);
        RelativeLayout voiceWebAdContainer = findViewById(R.id.voice_activity_web_ad_container);
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            webView.clearHistory();
            webView.clearCache(true);
            webView.reload();
            webView.removeAllViews();
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
    }


    /**
     * 跳转 用来加载普通链接地址
     */
    public static void start(Context activity, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Consumes back while the page has history, so the screen closes only from the first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }


    @Override
    public ActivityHolder createPresenter() {
        return null;
    }
}
