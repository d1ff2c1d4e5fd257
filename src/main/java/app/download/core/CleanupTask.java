/*
 * When run, asks AdUtils to clean expired downloads and then expired packages, in that order.
 */
package app.download.core;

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
