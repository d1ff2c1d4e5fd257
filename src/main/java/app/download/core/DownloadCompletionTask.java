/*
 * Shows a notification, then looks up the controller for taskKey. If the controller has listeners,
 * calls onTaskDone on each collected listener and passes -4 to its download info.
 */
package app.download.core;

public class DownloadCompletionTask implements Runnable {

    public final String taskKey;

    public DownloadCompletionTask(ConfigManager configManager, String taskKey) {
        this.taskKey = taskKey;
    }

    @Override
    public void run() {
        String message = StringHelper.getString("");
        AppContext.getInstance().showNotification(3, AppConfig.getContext(), null, message, null, 0);
        DownloadTaskController controller = DownloadTaskManager2.getInstance().findTask(this.taskKey);
        // With no controller or no listeners, only the notification is shown.
        if (controller != null && controller.listeners.size() != 0) {
            for (DownloadStatusListener listener : DownloadStatusDispatcher.collectListeners(controller.listeners)) {
                listener.onTaskDone();
            }
            com.ss.android.socialbase.downloader.h.b downloadTask = controller.downloadInfo;
            if (downloadTask != null) {
                downloadTask.c(-4);
            }
        }
    }
}
