/*
 * Exposes closePage to page JavaScript: it logs a debug message and finishes the layout's context
 * when that context is an Activity, otherwise doing nothing.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.dl.common.ui.view.WebLoadingLayout;

public class JsBridge2 {

    public final WebLoadingLayout layout;

    public JsBridge2(WebLoadingLayout webLoadingLayout) {
        this.layout = webLoadingLayout;
    }

    @JavascriptInterface
    public void closePage() {
        AppLog.logDebugMessage(StringHelper.getString(""));
        Context context = layout.context;
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

}
