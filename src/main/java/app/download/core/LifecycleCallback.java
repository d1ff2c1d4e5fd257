/*
 * Single-method callback; DownloadFinishedTask calls onEvent after marking a task completed.
 */
package app.download.core;

public interface LifecycleCallback {
    public void onEvent();
}
