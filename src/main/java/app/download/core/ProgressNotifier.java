/*
 * Runnable that delivers one progress snapshot, the bytes so far and the total, to every request
 * listener of a download call.
 */
package app.download.core;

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
        // Each listener is cast to ProgressListener2, so an entry of any other type throws
        // ClassCastException.
        for (Object listener : task.requestListeners) {
            ((ProgressListener2) listener).onProgress(sofar, total);
        }
    }
}
