/*
 * Callbacks for a download's lifecycle: start with a model and an optional extra, active and
 * paused with an int, failure, finish, install and task done. DownloadCompletionTask calls
 * onTaskDone on each listener a controller holds.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DownloadStatusListener {
    void onDownloadActive(DownloadSnapshot downloadSnapshot, int i);

    void onDownloadFailed(DownloadSnapshot downloadSnapshot);

    void onDownloadFinished(DownloadSnapshot downloadSnapshot);

    void onDownloadPaused(DownloadSnapshot downloadSnapshot, int i);

    void onDownloadStart(@NonNull DownloadModel downloadModel, @Nullable DownloadExtra downloadExtra);

    void onInstalled(DownloadSnapshot downloadSnapshot);

    void onTaskDone();
}
