package app.download.core;

/**
 * 进度回调的接口
 */
public interface ProgressListener2 {
    /**
     * 当前任务的进度回调
     * @param currentSize 当前进度
     * @param totalSize 总大小
     */
    void onProgress(long currentSize, long totalSize);
}
