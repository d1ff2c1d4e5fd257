/*
 * Finishes the given DownloadTaskDeleteActivity when the dialog it is registered on is cancelled,
 * for example by the back key or an outside touch.
 */
package app.download.core;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

public class DeleteCancelListener implements DialogInterface.OnCancelListener {
  public final DownloadTaskDeleteActivity activity;

  public DeleteCancelListener(DownloadTaskDeleteActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
