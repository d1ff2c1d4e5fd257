/*
 * Turns integer event codes into actions using the application context: codes 1, 2 and 3 each
 * start WebViewActivity with a pair of fixed strings, codes 4 and 5 each send a report through the
 * ReportManager singleton, and any other code does nothing.
 */
package app.download.core;

import android.app.Application;

import com.dl.common.ui.act.WebViewActivity;

public final class WebPageLauncher implements EventListener2 {
    public final Application application;

    public WebPageLauncher(Application application) {
        this.application = application;
    }

    @Override
    public final void onEvent(int i10) {
        switch (i10) {
            case 1:
                // The activity is started from the Application, not from an Activity.
                WebViewActivity.start(this.application, StringHelper.getString(""), StringHelper.getString(""));
                return;
            case 2:
                WebViewActivity.start(this.application, StringHelper.getString(""), StringHelper.getString(""));
                return;
            case 3:
                WebViewActivity.start(this.application, StringHelper.getString(""), StringHelper.getString(""));
                return;
            case 4:
                ReportManager.getInstance().report(StringHelper.getString(""));
                return;
            case 5:
                ReportManager.getInstance().report(StringHelper.getString(""));
                return;
            default:
                return;
        }
    }
}
