/*
 * Takes one download task, decides whether to skip it, schedule a delayed lifecycle listener,
 * queue a retry, or only save it, and then saves the task. processDownload first returns early
 * when the retry check fails or the task is already paused. Otherwise, when resume is enabled, it
 * throttles on task.lastEventTime and calls scheduleDownload, which hands the listener to
 * DownloadStarter once per process through the static initialized flag. The listener's onPause and
 * onResume toggle task.pausedFlag and save it, and that flag is what makes later processDownload
 * calls return early.
 */
package app.download.core;

import android.text.TextUtils;

public class DownloadTaskManager3 {
   /**
    * Becomes true after the first listener is installed; listeners passed to later
    * scheduleDownload calls are never stored.
    */
   public static boolean initialized = false;

   private DownloadTaskManager3() {
   }

   /**
    * The single instance is created when Holder is first loaded.
    */
   public static DownloadTaskManager3 getInstance() {
      return Holder.INSTANCE;
   }

   public void processDownload(DownloadRequest2 request, DownloadInfo task) {
      // Returns without saving when the retry check fails.
      if (!PackageUtils2.isRetryEnabled(task)) {
         String tag = StringHelper.getString("");
         StringHelper.getString("");
         if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)) {
            String.format(StringHelper.getString(""), "", tag);
         }
         return;
      }
      // A paused task is logged and skipped; only onResume clears this flag.
      if (task.pausedFlag) {
         String tag = StringHelper.getString("");
         String message = StringHelper.getString("");
         String logText = (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)
                 ? String.format(StringHelper.getString(""), "", tag) : "").concat(message);
         com.bytedance.sdk.component.utils.mq.c(StringHelper.getString(""), logText);
         return;
      }
      try {
         String tag = StringHelper.getString("");
         StringHelper.getString("");
         if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)) {
            String.format(StringHelper.getString(""), "", tag);
         }

         if (PackageUtils2.isResumeEnabled(task)) {
            String resumeTag = StringHelper.getString("");
            StringHelper.getString("");
            if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(resumeTag)) {
               String.format(StringHelper.getString(""), "", resumeTag);
            }

            // The interval is in seconds and defaults to 600. For example, if the last event was
            // 300 s ago, 300000 <= 600000, so scheduling is skipped; a lastEventTime of 0 always
            // schedules.
            int intervalSeconds = AppConfig.getSettings().optInt(StringHelper.getString(""), 600);
            if (task.lastEventTime != 0L && System.currentTimeMillis() - task.lastEventTime <= (long)intervalSeconds * 1000L) {
               String skipTag = StringHelper.getString("");
               StringHelper.getString("");
               if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(skipTag)) {
                  String.format(StringHelper.getString(""), "", skipTag);
               }
            } else {
               // Stamped before scheduling so that a second call within the interval takes the
               // skip branch.
               task.lastEventTime = System.currentTimeMillis();
               this.scheduleDownload(intervalSeconds, new LifecycleListener() {
                  @Override
                  public void onPause() {
                     String pauseTag = StringHelper.getString("");
                     StringHelper.getString("");
                     long pauseDurationMillis = System.currentTimeMillis() - task.lastEventTime;
                     if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(pauseTag)) {
                        String.format(StringHelper.getString(""), "", pauseTag);
                     }

                     // Saved at once so the flag persists and later processDownload calls return
                     // early.
                     task.pausedFlag = true;
                     DownloadStateStore.SingletonHolder.instance.save(task);
                  }

                  @Override
                  public void onResume() {
                     String resumedTag = StringHelper.getString("");
                     StringHelper.getString("");
                     if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(resumedTag)) {
                        String.format(StringHelper.getString(""), "", resumedTag);
                     }

                     // A missing package is only logged; the flag is cleared either way.
                     if (!JsonUtils.isInstalled(AppContext.getContext(), task.packageName)) {
                        String failedTag = StringHelper.getString("");
                        StringHelper.getString("");
                        if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(failedTag)) {
                           String.format(StringHelper.getString(""), "", failedTag);
                        }
                     }

                     task.pausedFlag = false;
                     DownloadStateStore.SingletonHolder.instance.save(task);
                  }
               });
            }
         }

         if (PackageUtils2.isFeatureEnabledInConfig(task)) {
            String retryTag = StringHelper.getString("");
            StringHelper.getString("");
            if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(retryTag)) {
               String.format(StringHelper.getString(""), "", retryTag);
            }

            // Runs whether or not the resume branch scheduled anything.
            DownloadRetryManager.getInstance().enqueueRetry(task);
         }
         // Reached on every path that passes the early returns, including the throttled one.
         DownloadStateStore.SingletonHolder.instance.save(task);
      } catch (Exception e) {
         // Any failure is logged only, so changes made to the task before the exception may stay
         // unsaved.
         DownloadLogger.Holder.INSTANCE.log(false, StringHelper.getString(""));
      }
   }

   public void scheduleDownload(int delaySeconds, LifecycleListener listener) {
      String tag = StringHelper.getString("");
      StringHelper.getString("").concat(String.valueOf(delaySeconds));
      if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)) {
         String.format(StringHelper.getString(""), "", tag);
      }

      // Only the first listener is kept; nothing shown resets initialized.
      if (!initialized) {
         DownloadStarter.getInstance().installListener = listener;
         initialized = true;
      }

      DownloadStarter starter = DownloadStarter.getInstance();
      // Receivers are registered only when this value, read with default 1, is positive.
      if (com.ss.android.socialbase.downloader.uo.d.b().d(StringHelper.getString(""), 1) > 0) {
         starter.registerSecondaryReceiver();
         starter.scheduleReceiverRegistration(delaySeconds);
      }
   }

   public static class Holder {
      public static DownloadTaskManager3 INSTANCE = new DownloadTaskManager3();
   }
}
