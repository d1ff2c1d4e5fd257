/*
 * Callback with one method that receives two library objects and an int status code.
 */
package app.download.core;

public interface DownloadListener2 {
    void onDownloadStatus(com.ss.android.socialbase.downloader.h.b downloadInfo, com.ss.android.socialbase.downloader.u.d baseException, int code);
}
