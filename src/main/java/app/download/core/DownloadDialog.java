package app.download.core;

/**
 * The dialog a download shows before it starts
 */
public interface DownloadDialog {

    void dismiss(boolean animate);

    void dismissNow();
}
