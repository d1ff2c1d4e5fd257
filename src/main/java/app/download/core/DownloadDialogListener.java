/*
 * Handles the three outcomes of a download dialog shown from a delegate activity. Confirming
 * reports an event for the download model, declining passes the model to
 * DownloadActionHandler.handleDownloadFinished, and cancelling does neither. Each outcome ends by
 * finishing the activity through NotifyHelper.
 */
package app.download.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

public class DownloadDialogListener implements DialogParams.Callback {
    public final DownloadInfo model;
    public final TTDelegateActivity activity;

    public DownloadDialogListener(TTDelegateActivity activity, DownloadInfo downloadInfo) {
        this.activity = activity;
        this.model = downloadInfo;
    }

    @Override
    public void onPositive(DialogInterface dialogInterface) {
        DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, StringHelper.getString(""), null, this.model);
        Activity current = this.activity;
        // The dialog is dismissed only when the activity exists and is not finishing; either way,
        // the activity is finished next.
        if (current != null && !current.isFinishing()) {
            dialogInterface.dismiss();
        }
        NotifyHelper.finishActivity(this.activity);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancel does not dismiss the dialog itself; it only finishes the activity.
        NotifyHelper.finishActivity(activity);
    }

    @Override
    public void onNegative(DialogInterface dialogInterface) {
        DownloadActionHandler.handleDownloadFinished(this.model);
        Activity current = this.activity;
        if (current != null && !current.isFinishing()) {
            dialogInterface.dismiss();
        }
        NotifyHelper.finishActivity(this.activity);
    }
}
