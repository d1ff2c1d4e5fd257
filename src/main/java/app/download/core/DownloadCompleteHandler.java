/*
 * When a task update arrives, looks up the cached DownloadInfo for the task and, if one is found,
 * passes its downloadSettings to info.b. completion.onEvent runs in every case, including when
 * info is null.
 */
package app.download.core;

public class DownloadCompleteHandler implements TaskStateListener {
    @Override
    public void onTaskUpdate(com.ss.android.socialbase.downloader.h.b info, LifecycleCallback completion) {
        if (info != null) {
            DownloadInfo record = DownloadCache.SingletonHolder.instance.findRecordByTask(info);
            if (record != null) {
                info.b(record.downloadSettings);
            }
        }

        completion.onEvent();
    }
}
