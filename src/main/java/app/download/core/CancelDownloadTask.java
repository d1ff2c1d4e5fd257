/*
 * Runnable that finds the download task for a URL in the manager's task list and unbinds the
 * listener with the given id. The only call made on the task is unbind, and a URL with no task is
 * ignored.
 */
package app.download.core;

public class CancelDownloadTask implements Runnable {

    private final DownloadManager service;
    private final String url;
    private final int listenerId;

    public CancelDownloadTask(DownloadManager service, String url, int listenerId) {
        this.service = service;
        this.url = url;
        this.listenerId = listenerId;
    }

    @Override
    public void run() {
        DownloadTaskController task = service.taskManager.findTask(url);
        if (task != null) {
            task.unbind(listenerId);
        }
    }
}
