/*
 * Captures the arguments of one task update so it can run later, then passes them unchanged to the
 * service's taskManager.updateTask.
 */
package app.download.core;

public class DownloadActionTask implements Runnable {

    private final DownloadManager service;
    private final String url;
    private final long id;
    private final int action;
    private final ReportConfig reportConfig;
    private final DownloadExtra extra;
    private final ItemClickListener clickListener;
    private final DownloadDialog dialog;

    public DownloadActionTask(DownloadManager service, String url, long id, int action, ReportConfig reportConfig,
                              DownloadExtra extra, ItemClickListener clickListener, DownloadDialog dialog) {
        this.service = service;
        this.url = url;
        this.id = id;
        this.action = action;
        this.reportConfig = reportConfig;
        this.extra = extra;
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Reads taskManager when run, not when constructed, so it uses whatever manager the
        // service holds at that moment.
        service.taskManager.updateTask(url, id, action, reportConfig, extra, clickListener, dialog);
    }
}
