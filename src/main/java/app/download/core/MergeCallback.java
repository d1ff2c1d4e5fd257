/*
 * Handles the result of a DownloadTask2's merge request at most once. Results for any other
 * request are ignored, and so are results that arrive after the task's running flag is set. The
 * first accepted success moves the task to COMPLETED with the response. The first accepted failure
 * is passed to the task's callback2.
 */
package app.download.core;

public class MergeCallback implements HttpCallback {
    public final DownloadTask2 task;

    public MergeCallback(DownloadTask2 task) {
        this.task = task;
    }

    @Override
    public void onSuccess(BaseTask request, HttpResponseBase response) {
        if (request != task.mergeRequest || task.running.get()) {
            return;
        }
        task.running.set(true);
        task.transition(TaskState.COMPLETED, null, response, false);
    }

    @Override
    public void onFailure(BaseTask request, ApiException2 clientException, ServiceException2 serviceException) {
        if (request != task.mergeRequest || task.running.get()) {
            return;
        }
        task.running.set(true);
        task.callback2.onFailure(request, clientException, serviceException);
    }
}
