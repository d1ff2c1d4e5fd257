/*
 * JavaScript-callable bridge for a web view. dataReport forwards non-empty JSON text to the
 * analytics logger. goPraise shows a rating dialog when the current Activity is a WebViewActivity.
 * Otherwise it opens an intent built from the app's package name, and logs an error if no Activity
 * can handle it. feedback only writes a debug log.
 */
package app.download.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dl.common.ui.act.WebViewActivity;
import com.dl.common.ui.view.ActivityWebView;

public class JsBridge {

    public final ActivityWebView webView;

    public JsBridge(ActivityWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void dataReport(String jsonData) {
        // Null or empty payloads are dropped without logging.
        if (!TextUtils.isEmpty(jsonData)) {
            AnalyticsLogger.logEvent(StringHelper.getString(""), jsonData);
        }
    }

    @JavascriptInterface
    public void goPraise() {
        AppLog.logDebugIfNotEmpty(StringHelper.getString(""), StringHelper.getString(""));
        // Reads the Activity currently tracked by the ActivityStack singleton, which may be null.
        // Null takes the else branch.
        Activity act = ActivityStack.SingletonHolder.instance.currentActivity;
        if (act instanceof WebViewActivity) {
            ScoreGuideDialog.show(act);
        } else {
            final Context context = webView.getContext();
            Uri uri = Uri.parse(StringHelper.getString("") + context.getPackageName());
            Intent intent = new Intent(StringHelper.getString(""), uri);
            // The context may not be an Activity, and starting an Activity from a non-Activity
            // context requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                AnalyticsLogger.logError(StringHelper.getString(""), exception.getMessage());
                exception.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void feedback() {
        AppLog.logDebugIfNotEmpty(StringHelper.getString(""), StringHelper.getString(""));
    }

}
