/*
 * Intercepts a download step to ask the user to confirm once progress passes a configured
 * threshold. intercept checks a one-time flag and a config switch, looks up the live task by key
 * or id, and computes percent progress. Above the threshold it stores a PromptCallback in a static
 * field and opens a dialog. That callback later reports the user's choice and, on confirm, resumes
 * the flow through the RecordCallback.
 */
package app.download.core;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.downloadlib.activity.TTDelegateActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadProgressPrompt implements DownloadInterceptor {
   /**
    * Holds the callback for the dialog currently open. Both onConfirm and onCancel clear it, so it
    * lives only until the user answers.
    */
   public static PromptCallback pendingCallback;

   @Override
   public boolean intercept(DownloadInfo info, int step, RecordCallback callback, DialogActionListener deleteCallback) {
      // The prompt is shown at most once per DownloadInfo. Returning false lets the step go on
      // unchanged.
      if (info.promptShown) {
         return false;
      } else {
         boolean flag = false;
         if (PackageUtils2.resolveDownloadConfig(info).d(StringHelper.getString(""), 0) == 1 && info.promptEnabled) {
            flag = true;
         }
         if (!flag) {
            return false;
         } else {
            com.ss.android.socialbase.downloader.h.b downloadInfo;
            // A non-empty task key takes priority, and the numeric download id is the fallback.
            if (!TextUtils.isEmpty(info.taskKey)) {
               downloadInfo = DownloadManager.getInstance(AppConfig.getContext()).queryTask(info.taskKey, null, true);
            } else {
               downloadInfo = DownloadManager.getInstance(AppConfig.getContext()).getDownloadTask(info.downloadId);
            }
            if (downloadInfo == null) {
               return false;
            }
            long downloaded = downloadInfo.js();
            long total = downloadInfo.mb();
            // An unknown or zero size skips the prompt, which also keeps the division below from
            // dividing by zero.
            if (downloaded > 0L && total > 0L) {
               // The percent is computed in long arithmetic before the cast, so large byte counts
               // do not overflow. For example, 30 of 40 bytes gives 75, which is then adjusted per
               // task.
               int progress = AdUtils.adjustProgress(downloadInfo.h(), (int)(downloaded * 100L / total));
               // The default threshold is 50, so without a setting a progress of 75 prompts and a
               // progress of exactly 50 does not.
               if (progress > com.ss.android.socialbase.downloader.uo.d.d(info.downloadSettings).d(StringHelper.getString(""), 50)) {
                  pendingCallback = new PromptCallback() {
                     @Override
                     public void onConfirm() {
                        pendingCallback = null;
                        JSONObject extra = new JSONObject();
                        try {
                           extra.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                           extra.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                        } catch (JSONException e) {
                           mq.d(e);
                        }
                        DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), extra, info);
                        // Only confirming resumes the intercepted step; cancelling just reports
                        // the event.
                        callback.proceed(info);
                     }

                     @Override
                     public void onCancel() {
                        pendingCallback = null;
                        JSONObject extra = new JSONObject();
                        try {
                           extra.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                           extra.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                        } catch (JSONException e) {
                           mq.d(e);
                        }
                        DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), extra, info);
                     }
                  };
                  String message = String.format(StringHelper.getString(""), progress);
                  TTDelegateActivity.startDialog(info, 7, message, StringHelper.getString(""), StringHelper.getString(""), "");
                  // The flag is set before returning true, so a later call with the same info
                  // passes straight through.
                  info.promptShown = true;
                  return true;
               }
            }
            return false;
         }
      }
   }
}
