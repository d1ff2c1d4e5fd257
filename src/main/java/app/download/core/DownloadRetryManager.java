/*
 * Watches, after a download, whether the task's package gets installed, polling on a background
 * thread. enqueueRetry wraps the task in a RetryRunnable and hands it to a shared executor that is
 * created on first use. The runnable raises the task's retrying flag, runs performRetry and lowers
 * the flag again. performRetry chooses how many checks to make and how far apart, and
 * waitForConnection then sleeps and checks until the package is found or the checks run out. The
 * singleton comes from a holder class, so it is created when getInstance is first called.
 */
package app.download.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class DownloadRetryManager {

   private DownloadRetryManager() {
   }

   public static DownloadRetryManager getInstance() {
      return RetryManagerHolder.INSTANCE;
   }

   public void enqueueRetry(DownloadInfo task) {
      String message = StringHelper.getString("");
      StringHelper.getString("");
      if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(message)) {
         String.format(StringHelper.getString(""), "", message);
      }

      // The retry executor is built once, under a lock on ThreadPools3.class, and every later
      // retry reuses it; the second null check stops two threads from each building one.
      ThreadPools3 pools = ThreadPools3.SingletonHolder.INSTANCE;
      DownloadRetryManager.RetryRunnable runnable = new DownloadRetryManager.RetryRunnable(task);
      if (pools.retryExecutor == null) {
         synchronized (ThreadPools3.class) {
            if (pools.retryExecutor == null) {
               pools.retryExecutor = new com.bytedance.sdk.component.tc.c.c(5, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS,
                     new SynchronousQueue(),
                     new com.ss.android.socialbase.downloader.k.d(DownloadRetryManager.class.getName()
                     + StringHelper.getString("")));
            }
         }
      }
      pools.retryExecutor.execute(runnable);
   }

   public static void performRetry(DownloadRetryManager manager, DownloadInfo task) {
      new JSONObject();
      // These config values, 15 checks and 20000 ms apart by default, are used only for the second
      // round in the first branch.
      int retryCount = PackageUtils2.resolveDownloadConfig(task).d(StringHelper.getString(""), 15);
      int retryInterval = PackageUtils2.resolveDownloadConfig(task).d(StringHelper.getString(""), 20000);
      String message;
      if (PackageUtils2.isFeatureEnabledInConfig(task) && PackageUtils2.isResumeEnabled(task)) {
         message = StringHelper.getString("");
         StringHelper.getString("");
         if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(message)) {
            String.format(StringHelper.getString(""), "", message);
         }

         int waitSeconds;
         // Type 4 tasks read their wait from the global config JSON (default 600 s); other tasks
         // read it from the task's download config (default 60 s).
         if (task.type == 4) {
            waitSeconds = AppContext.getConfigJson().optInt(StringHelper.getString(""), 600);
         } else {
            waitSeconds = PackageUtils2.resolveDownloadConfig(task).d(StringHelper.getString(""), 60);
         }
         // Turns the wait into a number of checks 20 s apart, plus one: 600 s gives 600000 / 20000
         // + 1 = 31 checks, and 60 s gives 4.
         int attempts = waitSeconds * 1000 / 20000 + 1;
         message = StringHelper.getString("");
         StringHelper.getString("").concat(String.valueOf(attempts));
         if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(message)) {
            String.format(StringHelper.getString(""), "", message);
         }

         if (!manager.waitForConnection(task, attempts, 20000)) {
            // A second round runs only when the first one fails and the first wait was shorter
            // than the config threshold (default 600000 ms); with the 60 s default, 60000 <
            // 600000, so up to 15 more checks follow.
            if (waitSeconds * 1000L < PackageUtils2.resolveDownloadConfig(task).d(StringHelper.getString(""), 600000L)) {
               message = StringHelper.getString("");
               StringHelper.getString("");
               if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(message)) {
                  String.format(StringHelper.getString(""), "", message);
               }

               if (!manager.waitForConnection(task, retryCount, retryInterval)) {
                  message = StringHelper.getString("");
                  StringHelper.getString("");
                  if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(message)) {
                     String.format(StringHelper.getString(""), "", message);
                  }
               }
            } else {
               message = StringHelper.getString("");
               StringHelper.getString("");
               if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(message)) {
                  String.format(StringHelper.getString(""), "", message);
               }
            }
         }
      } else {
         message = StringHelper.getString("");
         StringHelper.getString("");
         if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(message)) {
            String.format(StringHelper.getString(""), "", message);
         }

         // When the feature or resume check is off, the fallback is a single round of 15 checks,
         // 20 s apart.
         manager.waitForConnection(task, 15, 20000);
      }
   }

   /**
    * Returns true once the package is installed and false when the checks run out. With attempts =
    * 3 it sleeps and checks three times before giving up; with attempts = 0 it sleeps once and
    * returns false.
    */
   public final boolean waitForConnection(DownloadInfo task, int attempts, int interval) {
      String message = StringHelper.getString("");
      StringHelper.getString("");
      StringHelper.getString("");
      if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(message)) {
         String.format(StringHelper.getString(""), "", message);
      }

      long sleepMillis = interval;
      // Sleeps before each check, so it waits once even without attempts left.
      do {
         SystemClock.sleep(sleepMillis);
         if (attempts <= 0) {
            return false;
         }
         if (JsonUtils.isInstalled(AppContext.getContext(), task.packageName)) {
            // Once the package is found, the reporter's pending task for that package is cancelled
            // before returning true.
            DownloadReporter.getInstance().cancelTask(task.packageName);
            String found = StringHelper.getString("");
            StringHelper.getString("").concat(String.valueOf(attempts));
            if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(found)) {
               String.format(StringHelper.getString(""), "", found);
            }

            return true;
         }
      } while (--attempts != 0);

      return false;
   }

   /**
    * Holds the task for one background retry; run catches any exception and lowers the retrying
    * flag in finally, so the flag never stays set after a failure.
    */
   public class RetryRunnable implements Runnable {
      public final DownloadInfo task;

      public RetryRunnable(DownloadInfo task) {
         this.task = task;
      }

      @Override
      public void run() {
         try {
            this.task.retrying.set(true);
            DownloadRetryManager.performRetry(DownloadRetryManager.this, this.task);
         } catch (Exception e) {
            mq.d(e);
         } finally {
            this.task.retrying.set(false);
         }

      }
   }

   /**
    * Creating INSTANCE in a nested class defers it until first access and relies on class loading,
    * not a lock, to build it once.
    */
   public static class RetryManagerHolder {
      public static DownloadRetryManager INSTANCE = new DownloadRetryManager();
   }
}
