/*
 * Dialog click handler for the task delete screen. It deletes the given download through the
 * activity's static deleteTask, but only when built with shouldDelete.
 */
package app.download.core;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

public class DeleteTaskDialogListener implements DialogInterface.OnClickListener {
    public final DownloadTaskDeleteActivity activity;
    public final boolean shouldDelete;
    public final com.ss.android.socialbase.downloader.h.b downloadInfo;
    public final int notifyId;
    
    public DeleteTaskDialogListener(DownloadTaskDeleteActivity activity, boolean shouldDelete, com.ss.android.socialbase.downloader.h.b downloadInfo, int notifyId) {
        this.activity = activity;
        this.shouldDelete = shouldDelete;
        this.downloadInfo = downloadInfo;
        this.notifyId = notifyId;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (shouldDelete) {
            DownloadTaskDeleteActivity.deleteTask(activity, downloadInfo, notifyId);
        }
        // Finishing happens on both paths, so a click that does not delete still closes the
        // screen.
        activity.finish();
    }
}
