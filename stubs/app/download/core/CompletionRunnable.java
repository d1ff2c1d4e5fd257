// Stand-in for the ad-download library's first-start notice (renamed): the library's start listeners aren't here, so no one is told.
package app.download.core;

public class CompletionRunnable implements Runnable {
    public final DownloadTaskManager2 taskManager;
    public final DownloadModel model;
    public final DownloadExtra extra;
    public final ReportConfig settings;

    public CompletionRunnable(DownloadTaskManager2 taskManager, DownloadModel model, DownloadExtra extra, ReportConfig settings) {
        this.taskManager = taskManager;
        this.model = model;
        this.extra = extra;
        this.settings = settings;
    }

    @Override
    public void run() {
    }
}
