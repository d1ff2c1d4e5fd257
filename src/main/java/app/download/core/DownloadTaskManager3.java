package app.download.core;

import android.text.TextUtils;

public class DownloadTaskManager3 {
   public static boolean initialized = false;

   private DownloadTaskManager3() {
   }

   public static DownloadTaskManager3 getInstance() {
      return Holder.INSTANCE;
   }

   public void processDownload(DownloadRequest2 request, DownloadInfo task) {
      if (!PackageUtils2.isRetryEnabled(task)) {
         String tag = StringCodec.decode("");
         StringCodec.decode("");
         if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)) {
            String.format(StringCodec.decode(""), "", tag);
         }
         return;
      }
      if (task.paused) {
         String tag = StringCodec.decode("");
         String message = StringCodec.decode("");
         String logText = TextUtil.concat(!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)
                 ? String.format(StringCodec.decode(""), "", tag) : "", message);
         com.bytedance.sdk.component.utils.mq.c(StringCodec.decode(""), logText);
         return;
      }
      try {
         String tag = StringCodec.decode("");
         StringCodec.decode("");
         if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)) {
            String.format(StringCodec.decode(""), "", tag);
         }

         if (PackageUtils2.isResumeEnabled(task)) {
            String resumeTag = StringCodec.decode("");
            StringCodec.decode("");
            if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(resumeTag)) {
               String.format(StringCodec.decode(""), "", resumeTag);
            }

            int intervalSeconds = AppConfig.getSettings().optInt(StringCodec.decode(""), 600);
            if (task.lastCheckTime != 0L && System.currentTimeMillis() - task.lastCheckTime <= (long)intervalSeconds * 1000L) {
               String skipTag = StringCodec.decode("");
               StringCodec.decode("");
               if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(skipTag)) {
                  String.format(StringCodec.decode(""), "", skipTag);
               }
            } else {
               task.lastCheckTime = System.currentTimeMillis();
               this.scheduleDownload(intervalSeconds, new LifecycleListener() {
                  @Override
                  public void onPause() {
                     String pauseTag = StringCodec.decode("");
                     StringCodec.decode("");
                     long pauseDurationMillis = System.currentTimeMillis() - task.lastCheckTime;
                     if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(pauseTag)) {
                        String.format(StringCodec.decode(""), "", pauseTag);
                     }

                     task.paused = true;
                     DownloadCache.SingletonHolder.instance.putRecord(task);
                  }

                  @Override
                  public void onResume() {
                     String resumedTag = StringCodec.decode("");
                     StringCodec.decode("");
                     if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(resumedTag)) {
                        String.format(StringCodec.decode(""), "", resumedTag);
                     }

                     if (!PackageChecker.check(task)) {
                        String failedTag = StringCodec.decode("");
                        StringCodec.decode("");
                        if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(failedTag)) {
                           String.format(StringCodec.decode(""), "", failedTag);
                        }
                     }

                     task.paused = false;
                     DownloadCache.SingletonHolder.instance.putRecord(task);
                  }
               });
            }
         }

         if (PackageUtils2.isFeatureEnabledInConfig(task)) {
            String retryTag = StringCodec.decode("");
            StringCodec.decode("");
            if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(retryTag)) {
               String.format(StringCodec.decode(""), "", retryTag);
            }

            DownloadRetryManager.getInstance().enqueueRetry(task);
         }
         DownloadStateStore.SingletonHolder.instance.save(task);
      } catch (Exception e) {
         Logger4.Holder.INSTANCE.report(false, StringCodec.decode(""));
      }
   }

   public void scheduleDownload(int delaySeconds, LifecycleListener listener) {
      String tag = StringCodec.decode("");
      StringCodec.decode("").concat(String.valueOf(delaySeconds));
      if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(tag)) {
         String.format(StringCodec.decode(""), "", tag);
      }

      if (!initialized) {
         DownloadStarter.getInstance().installListener = listener;
         initialized = true;
      }

      DownloadStarter starter = DownloadStarter.getInstance();
      if (com.ss.android.socialbase.downloader.uo.d.b().d(StringCodec.decode(""), 1) > 0) {
         starter.reset();
         starter.scheduleDownload(delaySeconds);
      }
   }

   public static class Holder {
      public static DownloadTaskManager3 INSTANCE = new DownloadTaskManager3();
   }
}
