package app.download.core;

/**
 * The dialog of a download started from a click, told when the click can't be answered
 */
public interface ReportPayload extends DownloadDialog {

    void onFailed();
}
