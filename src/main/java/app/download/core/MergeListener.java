/*
 * Merge callback that ignores success. On failure it writes to LogHub's debug log, under
 * DownloadTask2's simple name, the client exception if there is one and otherwise the service
 * exception.
 */
package app.download.core;

public class MergeListener implements HttpCallback {
    public final DownloadTask2 task;

    public MergeListener(DownloadTask2 task) {
        this.task = task;
    }

    @Override
    public void onSuccess(BaseTask request, HttpResponseBase response) {
    }

    @Override
    public void onFailure(BaseTask request, ApiException2 clientException, ServiceException2 serviceException) {
        LogHub.debug(DownloadTask2.class.getSimpleName(), String.valueOf(clientException != null ? clientException : serviceException));
    }
}
