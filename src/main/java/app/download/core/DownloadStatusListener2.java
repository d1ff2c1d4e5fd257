/*
 * Callback that receives a download object together with a status string.
 */
package app.download.core;

public interface DownloadStatusListener2 {
    void notifyStatus(com.ss.android.socialbase.downloader.h.b downloadInfo, String status);
}
