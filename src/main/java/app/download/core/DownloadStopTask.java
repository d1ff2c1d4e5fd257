/*
 * Reacts to the user's answer in a stop prompt for one download task. Both answers clear
 * AdUtils.clientBiddingCallback, look up the download item by taskId, act on it, report an event
 * and then call config.proceed with the task. retainOnStop picks which reporter method sends the
 * event. On cancel the event is sent only if the item exists; on confirm it is sent either way.
 */
package app.download.core;

import com.ss.android.socialbase.downloader.impls.yo;

public final class DownloadStopTask implements PromptCallback {

   public final DownloadInfo task;
   public final int taskId;
   public final RecordCallback config;
   public final boolean retainOnStop;

   public DownloadStopTask(int taskId, boolean retainOnStop, DownloadInfo task, RecordCallback config) {
      this.taskId = taskId;
      this.retainOnStop = retainOnStop;
      this.task = task;
      this.config = config;
   }

   @Override
   public void onCancel() {
      AdUtils.clientBiddingCallback = null;
      // The lookup may return null; in that case nothing is done to the item.
      com.ss.android.socialbase.downloader.h.b item = com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext()).gb(this.taskId);
      if (item != null) {
         item.rw();
         yo.d().d(item);
         if (this.retainOnStop) {
            DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), null, this.task);
         } else {
            DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, StringHelper.getString(""), null, this.task);
         }
      }

      // proceed runs on every path, whether or not the item was found, so the caller always
      // continues.
      this.config.proceed(this.task);
   }

   @Override
   public void onConfirm() {
      AdUtils.clientBiddingCallback = null;
      com.ss.android.socialbase.downloader.h.b item = com.ss.android.socialbase.downloader.downloader.h.hc(AppContext.getContext()).gb(this.taskId);
      if (item != null) {
         item.ia();
      }

      // This report sits outside the null check, so it is sent even when no item matched taskId.
      if (this.retainOnStop) {
         DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), null, this.task);
      } else {
         DownloadEventReporter.SingletonHolder.instance.dispatchEvent(null, StringHelper.getString(""), null, this.task);
      }

      this.config.proceed(this.task);
   }
}
