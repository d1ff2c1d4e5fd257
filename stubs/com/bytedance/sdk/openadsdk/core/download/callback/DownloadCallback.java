// Stand-in for the ad SDK's download-status listener that a click handler hands to the download plug-in.
package com.bytedance.sdk.openadsdk.core.download.callback;

public interface DownloadCallback {
    void onIdle();

    void onDownloadStart();

    void onDownloadActive(long totalBytes, long downloadBytes, String fileName);

    void onDownloadPaused(long totalBytes, long downloadBytes, String fileName);

    void onDownloadFailed(long totalBytes, long downloadBytes, String fileName);

    void onDownloadFinished(long totalBytes, long downloadBytes, String fileName);

    void onInstalled(long totalBytes, long downloadBytes, String fileName);
}
