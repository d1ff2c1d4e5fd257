/*
 * Captures seven values at construction and, when run, passes them unchanged to
 * dispatcher.taskManager.updateTask, with null inserted as the sixth argument. Every field is
 * final, so each run makes the same call with exactly the values given to the constructor.
 */
package app.download.core;

public class ReportTask2 implements Runnable {
    public final DownloadManager dispatcher;
    public final String name;
    public final long delay;
    public final int retries;
    public final ReportConfig config;
    public final DownloadExtra listener;
    public final ReportPayload payload;

    @Override
    public void run() {
        dispatcher.taskManager.updateTask(name, delay, retries, config, listener, null, payload);
    }

    public ReportTask2(DownloadManager dispatcher, String name, long delay, int retries,
                       ReportConfig config, DownloadExtra listener, ReportPayload payload) {
        this.dispatcher = dispatcher;
        this.name = name;
        this.delay = delay;
        this.retries = retries;
        this.config = config;
        this.listener = listener;
        this.payload = payload;
    }
}
