/*
 * Checks, after a download event, whether its app's install is still pending. When hc is called it
 * first calls hc on the shared instance of that class, passing itself, and then runs the check as
 * a task on ThreadPools3. If the package is not installed, or its stored timestamp is no older
 * than the time since startTime, it compares that time with a timeout. Past the timeout it only
 * reports an event. Otherwise it marks the task as pending install, reports, tells the callback
 * true and sets a check count.
 */
package app.download.core;

public final class PendingDownloadCheck implements com.ss.android.socialbase.downloader.d.d.d_2 {

   public final DownloadInfo task;
   public final DownloadCallback callback;
   public final long startTime;

   public PendingDownloadCheck(DownloadInfo task, long startTime, DownloadCallback callback) {
      this.task = task;
      this.startTime = startTime;
      this.callback = callback;
   }

   @Override
   public void b() {
   }

   @Override
   public void hc() {
      com.ss.android.socialbase.downloader.d.d.d().hc(this);
      ThreadPools3.SingletonHolder.INSTANCE.executeMaybeSync(new Runnable() {
         @Override
         public void run() {
            boolean connected = JsonUtils.isInstalled(PendingDownloadCheck.this.task.packageName);
            long lastTime = TaskTimeUtils.getTimestamp(PendingDownloadCheck.this.task);
            // If the package is installed and its timestamp is older than the time since
            // startTime, no branch runs and nothing is reported.
            if (!connected || lastTime >= System.currentTimeMillis() - PendingDownloadCheck.this.startTime) {
               DownloadInfo item = PendingDownloadCheck.this.task;
               // The timeout defaults to 300000 ms; a startTime 6 minutes ago gives 360000 >
               // 300000, so the timeout branch runs.
               long timeout = PackageUtils2.resolveDownloadConfig(item).getLong(StringHelper.getString(""), 300000L);
               long now = System.currentTimeMillis();
               PendingDownloadCheck check = PendingDownloadCheck.this;
               if (now - check.startTime > timeout) {
                  DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), null, PendingDownloadCheck.this.task);
               } else {
                  check.task.pendingInstall = true;
                  DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), null, PendingDownloadCheck.this.task);
                  ((DownloadReporter.ReportCallback)((CallbackHolder)PendingDownloadCheck.this.callback).outer.reportCallback).onResult(true);
                  DownloadInfo current = PendingDownloadCheck.this.task;
                  // Stores a check count from the task config, 10 by default.
                  TaskTimeUtils.setCheckCount(current, PackageUtils2.resolveDownloadConfig(current).getInt(StringHelper.getString(""), 10));
               }
            }
         }
      }, false);
   }
}
