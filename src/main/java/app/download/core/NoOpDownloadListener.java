/*
 * Fills the DownloadListener2 slot where none of the info, extra or status arguments need any
 * reaction.
 */
package app.download.core;

/**
 * Listener that ignores download status updates.
 */
public final class NoOpDownloadListener implements DownloadListener2 {
    @Override
    public void onDownloadStatus(com.ss.android.socialbase.downloader.h.b downloadInfo,
            com.ss.android.socialbase.downloader.u.d extra, int status) {

    }
}
