/*
 * When a task update arrives, looks up its DownloadInfo record. If a record exists and d().b()
 * returns true, it schedules a DownloadFinishedTask through d().d(...); otherwise, including for a
 * null task, it calls callback.onEvent at once.
 */
package app.download.core;

public class AppStateNotifier implements TaskStateListener {
    @Override
    public void onTaskUpdate(com.ss.android.socialbase.downloader.h.b info, LifecycleCallback callback) {
        DownloadInfo record = info == null ? null : DownloadCache.SingletonHolder.instance.findRecordByTask(info);
        if (record == null || !com.ss.android.socialbase.downloader.d.d.d().b()) {
            callback.onEvent();
            return;
        }
        com.ss.android.socialbase.downloader.d.d.d().d(new DownloadFinishedTask(record, callback));
    }
}
