// Stand-in for the ad SDK's listener of its app downloads, told of each download's progress and end
package com.kwad.sdk;

import java.io.File;

public interface DownloadListener2 {
    void onDownloadProgress(DownloadTask downloadTask, boolean isSilent);

    void onDownloadUpdate(DownloadTask downloadTask);

    void onDownloadSuccess(DownloadTask downloadTask);

    void onDownloadFinished(String cacheKey);

    void onInstallFileReady(File file);

    void prefetchAppIcon(DownloadTask downloadTask);

    void cancelNotification(int taskId);
}
