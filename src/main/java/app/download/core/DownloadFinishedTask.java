/*
 * Implements d_2 with an empty b and an hc that makes two calls into the downloader library and
 * then, unless JsonUtils.isHandled reports the task as handled, marks the DownloadInfo completed,
 * reports an event with it and calls the LifecycleCallback.
 */
package app.download.core;

public final class DownloadFinishedTask
                                        implements com.ss.android.socialbase.downloader.d.d.d_2 {
    public final DownloadInfo task;
    public final LifecycleCallback callback;

    @Override
    public void b() {
    }

    @Override
    public void hc() {
        com.ss.android.socialbase.downloader.an.d.hc(StringHelper.getString(""), StringHelper.getString(""));
        com.ss.android.socialbase.downloader.d.d.d().hc(this);

        // The two calls above run on every hc call; only the completion steps below are skipped
        // for a handled task.
        if (JsonUtils.isHandled(task)) return;

        task.completed = true;
        DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(
                StringHelper.getString(""),
                null,
                task
        );
        callback.onEvent();
    }

    public DownloadFinishedTask(DownloadInfo task, LifecycleCallback callback) {
        this.task = task;
        this.callback = callback;
    }
}
