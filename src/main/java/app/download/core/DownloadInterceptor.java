/*
 * Hook that may intercept a download status change and returns whether it did.
 */
package app.download.core;

public interface DownloadInterceptor {

    boolean intercept(DownloadInfo info, int status, RecordCallback callback, DialogActionListener deleteCallback);
}
