/*
 * Ignores both arguments. It does nothing while the task's running flag is set, and otherwise
 * moves the task to RUNNING.
 */
package app.download.core;

public class ResultCallback implements LoadCallback {

    public final DownloadTask2 task;

    public ResultCallback(DownloadTask2 task) {
        this.task = task;
    }

    @Override
    public void onResult(String result, int errorCode) {
        if (task.running.get()) {
            return;
        }
        task.transition(TaskState.RUNNING, null, null, false);
    }

}
