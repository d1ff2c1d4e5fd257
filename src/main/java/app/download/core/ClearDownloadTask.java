/*
 * Runnable that looks up the download task for a URL and deletes its download, passing along
 * whether the notification is removed too. A URL with no matching task is ignored.
 */
package app.download.core;

public class ClearDownloadTask implements Runnable {

    private final DownloadManager service;
    private final String url;
    private final boolean removeNotification;

    public ClearDownloadTask(DownloadManager service, String url, boolean removeNotification) {
        this.service = service;
        this.url = url;
        this.removeNotification = removeNotification;
    }

    @Override
    public void run() {
        DownloadTaskController task = service.taskManager.findTask(url);
        if (task != null) {
            task.deleteDownload(removeNotification);
        }
    }
}
