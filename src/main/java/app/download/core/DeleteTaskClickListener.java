package app.download.core;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

/**
 * Dialog button handler for the delete screen. Unless adDownloadUnfinished is set, it deletes the
 * task using the stored download object and notify id, and in both cases it then finishes the
 * activity.
 */
public class DeleteTaskClickListener implements DialogInterface.OnClickListener {
    public final DownloadTaskDeleteActivity activity;
    public final boolean adDownloadUnfinished;
    public final com.ss.android.socialbase.downloader.h.b downloadInfo;
    public final int notifyId;

    public DeleteTaskClickListener(DownloadTaskDeleteActivity activity, boolean adDownloadUnfinished, com.ss.android.socialbase.downloader.h.b downloadInfo, int notifyId) {
        this.activity = activity;
        this.adDownloadUnfinished = adDownloadUnfinished;
        this.downloadInfo = downloadInfo;
        this.notifyId = notifyId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When adDownloadUnfinished is true, the click only closes the screen and the task is
        // kept.
        if (!adDownloadUnfinished) {
            DownloadTaskDeleteActivity.deleteTask(activity, downloadInfo, notifyId);
        }
        // Runs after either branch, so any click on this button closes the activity.
        activity.finish();
    }
}
