/*
 * Continuation that receives a DownloadInfo record to proceed with.
 */
package app.download.core;

public interface RecordCallback {

    void proceed(DownloadInfo record);
}
