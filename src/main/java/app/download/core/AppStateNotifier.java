package app.download.core;

/**
 * 应用在后台时, 下载完成后的下一步 (安装) 等应用回到前台再继续
 */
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
