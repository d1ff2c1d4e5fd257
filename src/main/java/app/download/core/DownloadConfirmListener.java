/*
 * Dialog callback for confirming a download. The positive button submits the model's URL and id
 * with action code 2 and the stored report and extra data, then dismisses the dialog.
 */
package app.download.core;

import android.content.DialogInterface;

public class DownloadConfirmListener implements DialogParams.Callback {

    public final AdClickHandler handler;
    public final DownloadModel model;
    public final ReportConfig reportConfig;
    public final DownloadExtra extra;

    public DownloadConfirmListener(AdClickHandler handler, DownloadModel model, ReportConfig reportConfig, DownloadExtra extra) {
        this.handler = handler;
        this.model = model;
        this.reportConfig = reportConfig;
        this.extra = extra;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        handler.downloader.submitTask(model.getUrl(), model.getId(), 2, reportConfig, extra);
        dialog.dismiss();
    }

    /**
     * Negative only dismisses the dialog; onCancel leaves the dialog untouched.
     */
    @Override
    public void onNegative(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
