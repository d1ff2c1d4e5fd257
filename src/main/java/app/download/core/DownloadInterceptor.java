package app.download.core;

/**
 * A check that may hold a download back with a prompt before it goes on; true when it did
 */
public interface DownloadInterceptor {

    boolean intercept(DownloadInfo info, int status, RecordCallback callback, DialogActionListener deleteCallback);
}
