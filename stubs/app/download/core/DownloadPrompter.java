// Stand-in for the ad-download library's install reminder: due install checks queue the finished downloads whose package is still missing, for the prompt.
package app.download.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadPrompter {
    public static volatile DownloadPrompter instance;

    public long lastCheckTime;
    public final CopyOnWriteArrayList<PendingDownload> pendingDownloads = new CopyOnWriteArrayList<>();
    /** Whether an install prompt is up. */
    public boolean dialogShowing;

    /** Told when an install prompt is dismissed. */
    public interface PromptCallback {
        void onDismiss();
    }

    /** Message 200 carries a PendingDownload whose install check is due. */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 200 && message.obj instanceof PendingDownload) {
            check((PendingDownload) message.obj);
            return true;
        }
        return false;
    });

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

    /** A download whose package is still not installed and whose file is still there waits for the prompt. */
    public void check(PendingDownload download) {
        if (!JsonUtils.isInstalled(AppConfig.getContext(), download.packageName)
                && download.filePath != null && new File(download.filePath).exists()
                && !pendingDownloads.contains(download)) {
            pendingDownloads.add(download);
        }
    }

    /** No prompt is drawn here: the download leaves the queue and the prompt counts as dismissed at once. */
    public void showPrompt(android.app.Activity activity, PendingDownload download, boolean fromNotification, PromptCallback callback) {
        pendingDownloads.remove(download);
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
