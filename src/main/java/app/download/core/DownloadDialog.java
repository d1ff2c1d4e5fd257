/*
 * Dialog contract with animated or immediate dismissal.
 */
package app.download.core;

public interface DownloadDialog {

    void dismiss(boolean animate);

    void dismissNow();
}
