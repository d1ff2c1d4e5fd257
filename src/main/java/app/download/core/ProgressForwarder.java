/*
 * Turns one request's cumulative progress into a delta, adds it to its owner task's shared byte
 * counter, and reports the new total along with the task's total size.
 */
package app.download.core;

public class ProgressForwarder implements DataSource2 {
    public final FileUploadRequest key;
    public final DownloadTask2 owner;

    public ProgressForwarder(DownloadTask2 task, FileUploadRequest item) {
        this.owner = task;
        this.key = item;
    }

    @Override
    public void onProgress(long newBytes, long totalSize) {
        // No progress is recorded while the owner's running flag is true.
        if (owner.running.get()) return;

        try {
            // pendingRequests holds the last count seen for each request: for example, a last
            // count of 300 and newBytes of 500 add 200 to downloadedBytes.
            long delta = newBytes - owner.pendingRequests.get(key);
            long totalDownloaded = owner.downloadedBytes.addAndGet(delta);
            owner.pendingRequests.put(key, newBytes);
            // Any exception during the update is swallowed, so only that one report is lost.
            owner.notifyProgress(totalDownloaded, owner.totalSize);
        } catch (Exception ignored) {    }
    }
}
