package app.download.core;

public class SubmitTaskRunnable implements Runnable {
    public final DownloadManager manager;
    public final String url;
    public final long size;
    public final int priority;
    public final TaskRequest request;
    public final DownloadExtra extra;
    public final TaskQueue queue;
    public final ReportPayload payload;

    public SubmitTaskRunnable(DownloadManager downloadManager, String url, long size, int priority, TaskRequest request, DownloadExtra downloadExtra, TaskQueue route, ReportPayload payload) {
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
        this.manager.taskStore.add(this.url, this.size, this.priority, this.request, this.extra, this.queue, this.payload);
    }
}
