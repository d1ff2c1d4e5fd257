package app.download.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The status side of one download task: the task's request (model, settings, controller), the start report that waits
 * for the first bytes, and the pushes of the library's record to the task's status listeners.
 */
public class DownloadStatusDispatcher {

    public final DownloadTaskController controller;
    public DownloadRequest2 state;
    public StartCallback pendingStart;
    public long taskId;
    public boolean attached;

    public DownloadStatusDispatcher(DownloadTaskController controller) {
        this.controller = controller;
        this.taskId = controller.taskId;
        this.state = DownloadCache.SingletonHolder.instance.getSnapshot(taskId);
    }

    /** Binds the task and reloads its request from the cache. */
    public void bindTaskId(long id) {
        taskId = id;
        state = DownloadCache.SingletonHolder.instance.getSnapshot(id);
    }

    /** Whether an open (1) or download (2) action may go to the app itself through its deep link. */
    public boolean canHandleAction(int action) {
        return (action == 1 || action == 2) && state.controller != null && state.controller.isDeepLinkJumpEnabled();
    }

    /** The library's record of a download that goes on: no start report waits for its bytes any more, and the task's record keeps its id. */
    public void syncDownloadInfo(com.ss.android.socialbase.downloader.h.b info, boolean reuseOldTask) {
        if (info == null) {
            return;
        }
        pendingStart = null;
        attached = true;
        DownloadInfo record = DownloadCache.SingletonHolder.instance.getRecord(taskId);
        if (record != null) {
            record.downloadId = info.h();
        }
    }

    /** Copies the record into the snapshot and tells each listener the state it is in. */
    public void notifyStatus(com.ss.android.socialbase.downloader.h.b info, DownloadSnapshot snapshot,
                             List<DownloadStatusListener> listeners, boolean isDownloading) {
        if (info == null || snapshot == null || listeners == null) {
            return;
        }
        snapshot.copyFrom(info);
        long total = info.mb();
        int percent = total > 0L ? (int) (info.js() * 100L / total) : 0;
        for (DownloadStatusListener listener : listeners) {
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
                    if (isDownloading) {
                        listener.onDownloadActive(snapshot, percent);
                    } else {
                        listener.onTaskDone();
                    }
                    break;
            }
        }
    }

    /** The task lets go of the record: no start report waits for it any more. */
    public void detachDownloadInfo(com.ss.android.socialbase.downloader.h.b info) {
        pendingStart = null;
        if (info != null) {
            DownloadInfo record = DownloadCache.SingletonHolder.instance.getRecord(taskId);
            if (record != null && record.downloadId == info.h()) {
                record.downloadId = 0;
            }
        }
    }

    /** After a status check: the task is attached while it has a record. */
    public void checkAndAttach(com.ss.android.socialbase.downloader.h.b info) {
        attached = info != null;
    }

    /** The app's own download folder, used when the storage permissions are missing. */
    public String getSavePath() {
        Context context = AppContext.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The status listeners of a task, its weak and soft references unwrapped; the ones that are gone are left out. */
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

    /** A start report waiting for the first bytes of the download. */
    public interface StartCallback {
    }

    /** The start report of the given dispatcher's task. */
    public static class PendingStartCallback implements StartCallback {
        public final DownloadStatusDispatcher dispatcher;

        public PendingStartCallback(DownloadStatusDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    /** The library's listener of the task's download: it hands the records to the task's handler. */
    public static class ListenerWrapper implements com.ss.android.socialbase.downloader.c.vv {
        public final WeakHandler handler;

        public ListenerWrapper(WeakHandler handler) {
            this.handler = handler;
        }
    }
}
