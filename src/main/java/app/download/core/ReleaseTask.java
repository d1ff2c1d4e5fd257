/*
 * Runnable that applies the daily download limit for one DailyResetTask. Any exception is caught
 * and logged, so it never escapes the thread running the task.
 */
package app.download.core;

public class ReleaseTask implements Runnable {
    public final DailyResetTask task;

    public ReleaseTask(DailyResetTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            DailyResetTask.applyDailyDownloadLimit(task);
        } catch (Exception e) {
            DownloadLogger.Holder.INSTANCE.logException(false, e,
                    StringHelper.getString(""));
        }
    }
}
