// Stand-in for the ad-download library's install reminder: the finished downloads that wait for the prompt (the due install checks are DownloadMessageHandler's).
package app.download.core;


import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadPrompter {
    public static volatile DownloadPrompter instance;

    public final CopyOnWriteArrayList<PendingDownload> pendingDownloads = new CopyOnWriteArrayList<>();
    /** Whether an install prompt is up. */
    public boolean dialogShowing;

    /** Told when an install prompt is dismissed. */
    public interface PromptCallback {
        void onDismiss();
    }

    public static DownloadPrompter getInstance() {
        if (instance == null) {
            synchronized (DownloadPrompter.class) {
                if (instance == null) {
                    instance = new DownloadPrompter();
                }
            }
        }
        return instance;
    }

    /** No prompt is drawn here: the download leaves the queue and the prompt counts as dismissed at once. */
    public void showPrompt(android.app.Activity activity, PendingDownload download, boolean fromNotification, PromptCallback callback) {
        pendingDownloads.remove(download);
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
