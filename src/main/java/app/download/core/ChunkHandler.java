package app.download.core;

/** Ties a call to the part upload it runs (a FileUploadRequest, whose listener leads to its DownloadTask2); RetryInterceptor reads it. */
public final class ChunkHandler implements Task2.TaskListener {
    public final BaseTask task;

    public ChunkHandler(BaseTask task) {
        this.task = task;
    }
}
