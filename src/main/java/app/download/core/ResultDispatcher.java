/*
 * Receives the outcome of one chunk's upload request for a DownloadTask2 and folds it into the
 * owner's shared state.
 */
package app.download.core;

public class ResultDispatcher implements HttpCallback {
    public final DownloadTask2.Chunk holder; public final DownloadTask2 owner; public final FileUploadRequest request;

    public ResultDispatcher(DownloadTask2 ref, FileUploadRequest httpRequestBase,DownloadTask2.Chunk connectionHolder) {
        this.owner = ref;
        request = httpRequestBase;
        holder = connectionHolder;
    }

    @Override
    public void onFailure(BaseTask httpTask, ApiException2 error, ServiceException2 exception) {
        // Results for any other request are ignored.
        if (httpTask != request) return;
        // running works as a failure latch: once set, later failures and successes are all
        // dropped, and the one that sets it is forwarded.
        if (owner.running.get()) return;
        owner.running.set(true);
        owner.callback2.onFailure(httpTask,error,exception);
    }

    @Override
    public void onSuccess(BaseTask httpRequestBase, HttpResponseBase httpResponseBase) {
        if (httpRequestBase != request) return;
        if (owner.running.get()) return;
        holder.message = ((ResponseHeaderReader)httpResponseBase).mHeaderValue;
        holder.done = true;
        /*
         * Action successful
         */
        synchronized (owner.lock) {
            // The owner's counter drops by one per successful chunk under its lock; the success
            // that brings it to 0 calls onReady.
            owner.completedChunks.decrementAndGet();
            if (owner.completedChunks.get() == 0) {
                owner.callback2.onReady();
            }
        }
    }
}
