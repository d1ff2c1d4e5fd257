/*
 * Per-controller helper that tracks the cached download state for one task id and forwards status
 * changes of a download object to status listeners. The constructor and bindTaskId both look up
 * the snapshot in the DownloadCache singleton, so bindTaskId must be called whenever the task id
 * changes. syncDownloadInfo and detachDownloadInfo link and unlink the cached record's downloadId
 * with the object's h() value. notifyStatus copies the object into a snapshot and picks one
 * callback for each listener.
 */
package app.download.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadStatusDispatcher {

    public final DownloadTaskController controller;
    /**
     * Cached snapshot for taskId; it is only replaced by bindTaskId.
     */
    public DownloadRequest2 state;
    public StartCallback pendingStart;
    public long taskId;
    /**
     * Set to true by syncDownloadInfo and set by checkAndAttach to whether its argument is
     * non-null.
     */
    public boolean attached;

    public DownloadStatusDispatcher(DownloadTaskController controller) {
        this.controller = controller;
        this.taskId = controller.taskId;
        this.state = DownloadCache.SingletonHolder.instance.getSnapshot(taskId);
    }

    public void bindTaskId(long id) {
        taskId = id;
        state = DownloadCache.SingletonHolder.instance.getSnapshot(id);
    }

    /**
     * Only actions 1 and 2 qualify, and only when the state's controller exists and reports
     * deep-link jumping as enabled.
     */
    public boolean canHandleAction(int action) {
        return (action == 1 || action == 2) && state.controller != null && state.controller.isDeepLinkJumpEnabled();
    }

    public void syncDownloadInfo(com.ss.android.socialbase.downloader.h.b info, boolean reuseOldTask) {
        if (info == null) {
            return;
        }
        // Clears any pending start callback before recording the new link.
        pendingStart = null;
        attached = true;
        DownloadInfo record = DownloadCache.SingletonHolder.instance.getRecord(taskId);
        // Stores h() as the record's downloadId; with no cached record for taskId nothing is
        // stored, but attached is still set.
        if (record != null) {
            record.downloadId = info.h();
        }
    }

    public void notifyStatus(com.ss.android.socialbase.downloader.h.b info, DownloadSnapshot snapshot,
                             List<DownloadStatusListener> listeners, boolean isDownloading) {
        if (info == null || snapshot == null || listeners == null) {
            return;
        }
        // The snapshot is refreshed before any listener sees it, so every listener receives the
        // same data.
        snapshot.copyFrom(info);
        long total = info.mb();
        // Multiplies before dividing, in long arithmetic, to keep precision: js() 50 with mb() 200
        // gives 25. A non-positive mb() gives 0 and avoids a division by zero.
        int percent = total > 0L ? (int) (info.js() * 100L / total) : 0;
        for (DownloadStatusListener listener : listeners) {
            // -3 goes to onInstalled or onDownloadFinished depending on JsonUtils.isInstalled for
            // the state's model, -1 to failed, -2 to paused with percent, and -4 to task done.
            switch (info.w()) {
                case -3:
                    if (JsonUtils.isInstalled(state.model)) {
                        listener.onInstalled(snapshot);
                    } else {
                        listener.onDownloadFinished(snapshot);
                    }
                    break;
                case -1:
                    listener.onDownloadFailed(snapshot);
                    break;
                case -2:
                    listener.onDownloadPaused(snapshot, percent);
                    break;
                case -4:
                    listener.onTaskDone();
                    break;
                default:
                    // Any other value reports active progress while isDownloading is true, and
                    // task done otherwise.
                    if (isDownloading) {
                        listener.onDownloadActive(snapshot, percent);
                    } else {
                        listener.onTaskDone();
                    }
                    break;
            }
        }
    }

    public void detachDownloadInfo(com.ss.android.socialbase.downloader.h.b info) {
        pendingStart = null;
        if (info != null) {
            DownloadInfo record = DownloadCache.SingletonHolder.instance.getRecord(taskId);
            // The link is cleared only if the record still holds this object's h(), so detaching
            // an older object cannot unlink a newer one.
            if (record != null && record.downloadId == info.h()) {
                record.downloadId = 0;
            }
        }
    }

    public void checkAndAttach(com.ss.android.socialbase.downloader.h.b info) {
        attached = info != null;
    }

    public String getSavePath() {
        Context context = AppContext.getContext();
        // Prefers the app-specific external Downloads directory. getExternalFilesDir returns null
        // when external storage is unavailable, and the code then falls back to a Downloads folder
        // under the internal files directory.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // Created if missing, so callers can write into the returned path.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Accepts map values that are listeners directly or wrapped in a Reference. Cleared references
     * yield null and, like other non-listener values, are skipped. A null map returns an empty
     * list, never null.
     */
    public static List<DownloadStatusListener> collectListeners(Map<Integer, Object> listeners) {
        List<DownloadStatusListener> found = new ArrayList<>();
        if (listeners == null) {
            return found;
        }
        for (Object value : listeners.values()) {
            if (value instanceof Reference) {
                value = ((Reference<?>) value).get();
            }
            if (value instanceof DownloadStatusListener) {
                found.add((DownloadStatusListener) value);
            }
        }
        return found;
    }

    public interface StartCallback {
    }

    /**
     * Holds only a back-reference to its dispatcher.
     */
    public static class PendingStartCallback implements StartCallback {
        public final DownloadStatusDispatcher dispatcher;

        public PendingStartCallback(DownloadStatusDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    /**
     * Adapter that holds a WeakHandler and declares no methods of its own.
     */
    public static class ListenerWrapper implements com.ss.android.socialbase.downloader.c.vv {
        public final WeakHandler handler;

        public ListenerWrapper(WeakHandler handler) {
            this.handler = handler;
        }
    }
}
