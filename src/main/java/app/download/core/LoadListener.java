/*
 * Relays HTTP results for a DownloadTask2 and acts only when the finished task is that task's
 * singleRequest. A success stores the parsed checksum and starts chunk dispatch for the worker's
 * owner, while a failure is forwarded once to the DownloadWorker.
 */
package app.download.core;

/**
 * 加载监听器
 */
public class LoadListener implements HttpCallback {
    /**
     * 所属下载任务
     */
    public final DownloadTask2 host;

    public LoadListener(DownloadTask2 downloadTask) {
        this.host = downloadTask;
    }

    @Override
    public void onFailure(BaseTask task, ApiException2 apiException, ServiceException2 serviceException) {
        DownloadTask2 downloadTask = host;
        if (task == downloadTask.singleRequest) {
            // running serves as a once-only flag: the first failure sets it, so later failures and
            // any later success are ignored.
            if (downloadTask.running.get()) {
                return;
            }
            downloadTask.running.set(true);
            DownloadTask2.DownloadWorker downloadWorker = (DownloadTask2.DownloadWorker) downloadTask.callback2;
            downloadWorker.onFailure(task, apiException, serviceException);
        }
    }

    @Override
    public void onSuccess(BaseTask task, HttpResponseBase response) {
        DownloadTask2 downloadTask = host;
        if (task != downloadTask.singleRequest) {
            return;
        }
        if (downloadTask.running.get()) {
            return;
        }
        // The response is cast to XmlConfigParser2, so any other response type arriving here
        // throws ClassCastException.
        downloadTask.checksum = ((XmlConfigParser2) response).config.checksum;
        DownloadTask2.DownloadWorker callback = (DownloadTask2.DownloadWorker) downloadTask.callback2;
        DownloadTask2.dispatchChunks(callback.owner, callback.owner.request);
    }

}
