/*
 * Extends ListenerNotifier with a failure object, passing the task manager, info and tag to the
 * parent constructor unchanged.
 */
package app.download.core;

public class FailureNotifyTask extends ListenerNotifier {
    public final com.ss.android.socialbase.downloader.u.d failure;

    public FailureNotifyTask(DownloadTaskManager2 taskManager, com.ss.android.socialbase.downloader.h.b info, com.ss.android.socialbase.downloader.u.d failure, String tag) {
        super(taskManager, info, tag);
        this.failure = failure;
    }
}
