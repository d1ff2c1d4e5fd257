/*
 * Defers the DownloadStarter's network receiver registration until this runnable is run, on
 * whatever thread runs it.
 */
package app.download.core;

public class TaskRunnable implements Runnable {

    public final DownloadStarter task;

    public TaskRunnable(DownloadStarter task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.registerNetworkReceiver();
    }


}
