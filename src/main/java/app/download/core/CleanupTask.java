package app.download.core;

/**
 * 磁盘空间不足时清理过期的下载与安装包
 */
public class CleanupTask implements Runnable {
    public final com.ss.android.socialbase.downloader.h.b info;

    public CleanupTask(com.ss.android.socialbase.downloader.h.b info) {
        this.info = info;
    }

    @Override
    public void run() {
        AdUtils.cleanExpiredDownloads();
        AdUtils.cleanExpiredPackages();
    }
}
