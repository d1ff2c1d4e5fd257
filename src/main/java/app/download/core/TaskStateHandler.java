/*
 * Reacts to pause and resume by flipping pausedFlag on one DownloadInfo and saving it through the
 * DownloadStateStore singleton. Resume also clears the active flag.
 */
package app.download.core;

import android.text.TextUtils;

public class TaskStateHandler implements LifecycleListener {

    public final DownloadInfo target;

    public TaskStateHandler(DownloadTaskManager3 manager, DownloadInfo taskInfo){
        this.target = taskInfo;
    }

    @Override
    public void onPause() {
      // the formatted message is built but not used
      String message = StringHelper.getString("");
      StringHelper.getString("");
      if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(message)) {
        String.format(StringHelper.getString(""), "", message);
      }

      target.pausedFlag = true;
      // Saved after the change so the store receives the updated flag.
      DownloadStateStore.SingletonHolder.instance.save(target);
    }

    @Override
    public void onResume() {
      String message = StringHelper.getString("");
      StringHelper.getString("");
      if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(message)) {
        String.format(StringHelper.getString(""), "", message);
      }

        // The flags below are reset whether or not target.packageName is installed.
        if (!JsonUtils.isInstalled(AppContext.getContext(), target.packageName)) {
            String invalidMessage = StringHelper.getString("");
            StringHelper.getString("");
            if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(invalidMessage)) {
                String.format(StringHelper.getString(""), "", invalidMessage);
            }
        }
      // Clearing both pausedFlag and active before the save stores them together in one call.
      target.pausedFlag = false;
      target.active.set(false);

      DownloadStateStore.SingletonHolder.instance.save(target);
    }

}
