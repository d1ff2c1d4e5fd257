/*
 * Shows a privacy-policy web page for one download entry. launch puts an id into the intent, and
 * onCreate reads it back and looks up an AppDetailInfo through AppDetailInfoManager. When an entry
 * is found, its ad id and privacy URL are kept, with a URL from AppConfig used when the entry's
 * URL is empty, and the URL is loaded into a configured WebView. When no entry is found, the
 * activity is finished through NotifyHelper. On back press, modelId is handed to AdUtils before
 * the default back handling runs.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bytedance.gromore.R;

import app.download.core.AdUtils;
import app.download.core.AppConfig;
import app.download.core.NotifyHelper;
import app.download.support.AppDetailInfo;
import app.download.support.AppDetailInfoManager;
import app.download.core.PrivacyPolicyClickListener2;
import app.download.core.PrivacyWebViewClient;
import app.download.core.StringHelper;

public class AppPrivacyPolicyActivity extends Activity
{
    public ImageView backIcon;
    public WebView privacyWebView;
    /**
     * Id used for the lookup in onCreate; it is 0 when the launching intent lacks the extra.
     */
    public long downloadId;
    /**
     * Copied from the found entry's adId; it stays 0 when no entry was found.
     */
    public long modelId;
    public String privacyUrl;
    
    /**
     * The extra key written here has to match the key onCreate reads, or onCreate falls back to id
     * 0.
     */
    public static void launch(final Activity activity, final long id) {
        final Intent intent = new Intent(activity, AppPrivacyPolicyActivity.class);
        intent.putExtra(StringHelper.getString(""), id);
        activity.startActivity(intent);
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.ttdownloader_activity_app_privacy_policy);
        this.downloadId = this.getIntent().getLongExtra(StringHelper.getString(""), 0L);
        // A null result means no entry is registered for this id, which sends control to the
        // finish branch below.
        final AppDetailInfo value = AppDetailInfoManager.getInstance().get(this.downloadId);
        boolean hasModel = false;
        // The labeled block only sets hasModel to true when the lookup returned an entry and false
        // otherwise.
        Label_0084: {
            if (value != null) {
                this.modelId = value.adId;
                this.privacyUrl = value.privacyUrl;
                if (TextUtils.isEmpty(this.privacyUrl)) {
                    // When the entry has no URL, the fallback comes from AppConfig, and optString
                    // returns its second argument if the key is absent.
                    this.privacyUrl = AppConfig.getConfig().optString(StringHelper.getString(""), StringHelper.getString(""));
                }
                hasModel = true;
                break Label_0084;
            }
            hasModel = false;
        }
        if (hasModel) {
            this.backIcon = (ImageView)this.findViewById(R.id.iv_privacy_back);
            this.privacyWebView = (WebView)this.findViewById(R.id.privacy_webview);
            this.backIcon.setOnClickListener(new PrivacyPolicyClickListener2(this));
            final WebSettings settings = this.privacyWebView.getSettings();
            settings.setDefaultFontSize(16);
            // -1 is WebSettings.LOAD_DEFAULT and 1 is MIXED_CONTENT_NEVER_ALLOW, so cache headers
            // decide caching and http content on https pages is blocked.
            settings.setCacheMode(-1);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setMixedContentMode(1);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setSavePassword(false);
            settings.setAllowFileAccess(false);
            this.privacyWebView.setWebViewClient(new PrivacyWebViewClient(this));
            final WebView webView = this.privacyWebView;
            // Each removal is inside a try that swallows any Throwable, so a failure here never
            // stops the page from loading.
            try {
                webView.removeJavascriptInterface(StringHelper.getString(""));
                webView.removeJavascriptInterface(StringHelper.getString(""));
                webView.removeJavascriptInterface(StringHelper.getString(""));
            }
            catch (Throwable ignored) {
            }
            // 0 is View.SCROLLBARS_INSIDE_OVERLAY.
            this.privacyWebView.setScrollBarStyle(0);
            // The load happens only after the client and settings are in place, so they apply to
            // this first navigation.
            this.privacyWebView.loadUrl(this.privacyUrl);
        }
        else {
            // Without an entry the views are never bound and the activity closes.
            NotifyHelper.finishActivity(this);
        }
    }
    
    @Override
    public void onBackPressed() {
        // This call runs before super.onBackPressed so the report goes out before the activity
        // finishes.
        AdUtils.reportFailure(StringHelper.getString(""), this.modelId);
        super.onBackPressed();
    }
}
