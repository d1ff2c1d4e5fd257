package app.download.core;

/**
 * DownloadDialog extension that adds an onFailed notification.
 */
public interface ReportPayload extends DownloadDialog {

    void onFailed();
}
