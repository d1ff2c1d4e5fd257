/*
 * Handles a click in the app info dialog. It reports the click, finds the registered download
 * controller by the cached item's model key, and starts the download. When no controller is
 * registered it reports status 11 and an error instead, then closes the dialog either way.
 */
package app.download.core;

import android.view.View;

public class PromptClickListener implements View.OnClickListener {
   public final AppInfoDialog dialog;

   public PromptClickListener(AppInfoDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      AdUtils.reportFailure(StringHelper.getString(""), this.dialog.itemId);
      long adId = this.dialog.itemId;
      DownloadRequest2 item = DownloadCache.SingletonHolder.instance.getSnapshot(adId);
      // The snapshot is dereferenced directly, so the item must be cached for this id.
      DownloadTaskController task = DownloadTaskManager2.getInstance().findTask(item.model.getKey());
      if (task != null) {
         // The arguments are both true here; this is the only call made on the found controller.
         task.prepareDownload(true, true);
      } else {
         AdUtils.reportStatusById(11, adId);
         ErrorMonitor.Holder.INSTANCE.report(StringHelper.getString(""));
      }
      this.dialog.dismiss();
   }
}
