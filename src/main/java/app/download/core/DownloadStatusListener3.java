/*
 * Reacts to downloader status changes for tasks that have a cached record. Failures are trimmed,
 * reported and may trigger dialogs and cleanup; status -3 and 2001 go to DownloadReporter; status
 * 11 schedules a check and possibly a disk space check. Dialogs are posted through a main-looper
 * handler. checkDiskSpace compares free space on the data directory with an estimate of what the
 * download needs, runs cleanup when space is short, and registers a listener that keeps reporting
 * the shortage until the task is finished.
 */
package app.download.core;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadStatusListener3 implements DownloadListener2 {
   /**
    * Dialogs are posted here because status callbacks are not guaranteed to arrive on the UI
    * thread.
    */
   public Handler mainHandler = new Handler(Looper.getMainLooper());

   public final void checkDiskSpace(final com.ss.android.socialbase.downloader.h.b downloadInfo, final DownloadInfo info) {
      // -1 stands for unreadable free space, and the checks below skip the shortage branch in that
      // case.
      final long available = PackageIntentHelper.getAvailableSpace(Environment.getDataDirectory(), -1L);
      // The reserve is a tenth of the total data space, capped at 524288000 bytes (500 MB). For
      // example, with 2 GB total the reserve is about 200 MB.
      long minAvailable = Math.min(524288000L, PackageIntentHelper.getTotalSpace(Environment.getDataDirectory()) / 10L);
      final long total = downloadInfo.mb();
      // Required space: 2.5 times the download size plus a reserve
      final double required = minAvailable + (double)total * 2.5D;
      // For example, with a 200 MB reserve and a 100 MB download, 450 MB is required, so 300 MB
      // free counts as short.
      if (available > -1L && total > -1L && (double)available < required) {
         AppConfig.getStorageHandler();
         if (required - (double)available > 0.0D) {
            PackageUtils2.cleanUp(downloadInfo.h());
         }
      }

      // The available, total and required values are captured once, so every notification checks
      // the numbers from registration time, not fresh readings. The listener unregisters itself on
      // the first notification after the task is finished; until then each notification that sees
      // the shortage reports it again.
      com.ss.android.socialbase.downloader.d.d.d().d(new com.ss.android.socialbase.downloader.d.d.d_2() {
         @Override
         public void hc() {
            if (PackageIntentHelper.isFinished(info)) {
               com.ss.android.socialbase.downloader.d.d.d().hc(this);
            } else if (available > -1L && total > -1L && (double)available < required) {
               String event = StringHelper.getString("");
               String value = StringHelper.getString("");
               JSONObject extra = new JSONObject();
               try {
                  extra.putOpt(StringHelper.getString(""), value);
               } catch (JSONException e) {
                  mq.d(e);
               }
               DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(event, extra, info);
               if (PackageUtils2.cleanUp(downloadInfo.h())) {
                  AppConfig.getStorageHandler();
               }

            }
         }

         @Override
         public void b() {
         }
      });
   }

   @Override
   public void onDownloadStatus(com.ss.android.socialbase.downloader.h.b downloadInfo, com.ss.android.socialbase.downloader.u.d baseException, int status) {
      if (downloadInfo != null) {
         // Status -1 with an exception gathers the task details into a JSON object first.
         if (status == -1 && baseException != null) {
            JSONObject offlineInfo = new JSONObject();
            AdUtils.putDownloadInfo(downloadInfo, offlineInfo);
            DownloadReporter.putTaskInfo(offlineInfo, downloadInfo);
            StringHelper.getString("");
            offlineInfo.toString();
            AppConfig.getLogHandler();
         }

         // Statuses for tasks with no cached record get no further handling beyond the block
         // above.
         DownloadInfo adModel = DownloadCache.SingletonHolder.instance.findRecordByTask(downloadInfo);
         if (adModel != null) {
            try {
               if (status == -1) {
                  com.ss.android.socialbase.downloader.u.d baseException2 = null;
                  if (baseException != null) {
                     com.ss.android.socialbase.downloader.uo.d downloadSetting = com.ss.android.socialbase.downloader.uo.d.d(downloadInfo.h());
                     // A dialog of type 5 is posted only when the setting is 1 and the exception's
                     // d() value is 1049.
                     if (downloadSetting.d(StringHelper.getString(""), 0) == 1 && baseException.d() == 1049) {
                        this.mainHandler.post(new Runnable() {
                           @Override
                           public void run() {
                              String text = StringHelper.getString("");
                              AppConfig.getDialogFactory().showDialog(5, AppConfig.getContext(), null, text, null, 0);
                           }
                        });
                     }
                     // When an.gb holds for the exception, events are reported, cleanup runs only
                     // while the record's spaceCleaned is false, and a type 2 dialog may follow if
                     // the model has prompts enabled and its setting is 1.
                     if (com.ss.android.socialbase.downloader.e.an.gb(baseException)) {
                        AppConfig.getStorageHandler();
                        DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), null, adModel);
                        if (!adModel.spaceCleaned) {
                           DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), null, adModel);
                           if (PackageUtils2.cleanUp(downloadInfo.h())) {
                              // The cleanup task goes to a worker thread only when cleanUp
                              // returned true.
                              ThreadPools3.SingletonHolder.INSTANCE.executeOnWorker(new CleanupTask(downloadInfo));
                           }
                        }

                        final DownloadModel model = DownloadCache.SingletonHolder.instance.getTask(adModel.id);
                        if (model != null && model.isPromptEnabled()) {
                           final com.ss.android.socialbase.downloader.uo.d settings = com.ss.android.socialbase.downloader.uo.d.d(downloadInfo.h());
                           if (settings.d(StringHelper.getString(""), 0) == 1) {
                              this.mainHandler.post(new Runnable() {
                                 @Override
                                 public void run() {
                                    String text = settings.d(StringHelper.getString(""), StringHelper.getString(""));
                                    AppConfig.getDialogFactory().showDialog(2, AppConfig.getContext(), model, text, null, 0);
                                 }
                              });
                           }
                        }
                     }

                     // This is a length limit with a default of 500, where 0 blanks the message.
                     // For example, an 800-character message with the limit at 500 keeps its first
                     // 500 characters.
                     int write_length = AppConfig.getSettings().optInt(StringHelper.getString(""), 500);
                     String exceptionMessage = baseException.getMessage();
                     if (write_length == 0) {
                        exceptionMessage = "";
                     } else if (!TextUtils.isEmpty(exceptionMessage) && exceptionMessage.length() > write_length) {
                        exceptionMessage = exceptionMessage.substring(0, write_length);
                     }

                     // The trimmed copy keeps the original d() value. The trimmed copy is what
                     // gets reported, while FailureNotifyTask below still receives the original
                     // exception.
                     baseException2 = new com.ss.android.socialbase.downloader.u.d(baseException.d(), exceptionMessage);
                  }

                  // baseException2 stays null when no exception came in, so progress is reported
                  // without one.
                  DownloadEventReporter.SingletonHolder.instance.reportDownloadProgress(downloadInfo, baseException2);
                  DownloadTaskManager2 manager = DownloadTaskManager2.getInstance();
                  manager.mainHandler.post(new FailureNotifyTask(manager, downloadInfo, baseException, ""));
               } else if (status == -3) {
                  DownloadReporter.handleDownloadStart(downloadInfo, adModel);
               } else if (status == 2001) {
                  DownloadReporter.getInstance().scheduleCheck(downloadInfo, adModel, 2001);
               } else if (status == 11) {
                  DownloadReporter.getInstance().scheduleCheck(downloadInfo, adModel, 2000);
                  // The disk check runs only while spaceChecked is false; this method does not set
                  // that flag itself.
                  if (!adModel.spaceChecked) {
                     this.checkDiskSpace(downloadInfo, adModel);
                  }
               }

            } catch (Exception e) {
               // Any exception while handling a status is reported to the monitor instead of
               // reaching the downloader.
               AppConfig.getExceptionMonitor().report(e, StringHelper.getString(""));
            }
         }
      }
   }
}
