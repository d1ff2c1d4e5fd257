/*
 * Handles the buttons of a download confirmation dialog. Each button reports an event for the held
 * DownloadInfo through the DownloadEventReporter singleton, then acts and dismisses the dialog. A
 * dismiss by any route clears the DialogPresenter by passing it an empty string.
 */
package app.download.core;

import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialogListener implements DialogParams.DialogHandler {

    public final Context context;

    public final DownloadInfo downloadInfo;
    public final AdInfo3 adInfo;
    public final DialogCallback callback;
    public final DialogPresenter dialogHelper;

    public ConfirmDialogListener(DialogPresenter dialogPresenter, DownloadInfo downloadInfo, Context context, AdInfo3 adInfo3, DialogCallback dialogCallback) {
        this.dialogHelper = dialogPresenter;
        this.downloadInfo = downloadInfo;
        this.context = context;
        this.adInfo = adInfo3;
        this.callback = dialogCallback;
    }

    @Override
    public void onConfirm(DialogInterface dialog) {
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, StringHelper.getString(""), null, this.downloadInfo);
        DownloadStarter.isDownloadRunning(this.context, (int) this.adInfo.id);
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, StringHelper.getString(""), null, this.downloadInfo);
        DialogCallback dcl = this.callback;
        if (dcl != null) {
            dcl.onCancel();
        }
        this.dialogHelper.update("");
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialogHelper.update("");
    }
}
