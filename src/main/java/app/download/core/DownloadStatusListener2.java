package app.download.core;

/** Told the status of a download record, with a tag (the package name or event of the status). */
public interface DownloadStatusListener2 {
    void notifyStatus(com.ss.android.socialbase.downloader.h.b downloadInfo, String status);
}
