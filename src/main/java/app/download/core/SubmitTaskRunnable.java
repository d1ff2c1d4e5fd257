/*
 * Captures the arguments of one task update so the call can be deferred as a Runnable. run()
 * passes every field unchanged to updateTask on the manager's task manager. Nothing is checked, so
 * the manager and its task manager must be non-null by the time run() executes.
 */
package app.download.core;

public class SubmitTaskRunnable implements Runnable {
    public final DownloadManager manager;
    public final String url;
    public final long size;
    public final int priority;
    public final ReportConfig request;
    public final DownloadExtra extra;
    public final ItemClickListener queue;
    public final ReportPayload payload;

    public SubmitTaskRunnable(DownloadManager downloadManager, String url, long size, int priority, ReportConfig request, DownloadExtra downloadExtra, ItemClickListener route, ReportPayload payload) {
        this.manager = downloadManager;
        this.url = url;
        this.size = size;
        this.priority = priority;
        this.request = request;
        this.extra = downloadExtra;
        this.queue = route;
        this.payload = payload;
    }

    @Override
    public void run() {
        this.manager.taskManager.updateTask(this.url, this.size, this.priority, this.request, this.extra, this.queue, this.payload);
    }
}
