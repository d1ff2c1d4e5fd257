package app.download.core;

/**
 * Tells the progress listeners of a request how far its body has been sent
 */
public class ProgressNotifier implements Runnable {
    public final DownloadCall<?> task;
    public final long sofar;
    public final long total;

    public ProgressNotifier(DownloadCall<?> task, long sofar, long total) {
        this.task = task;
        this.sofar = sofar;
        this.total = total;
    }

    @Override
    public void run() {
        for (Object listener : task.requestListeners) {
            ((ProgressListener2) listener).onProgress(sofar, total);
        }
    }
}
