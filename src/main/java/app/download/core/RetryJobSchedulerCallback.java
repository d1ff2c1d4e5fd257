/*
 * Passes the d callback of yo.hc straight to RetryJobSchedulerService.scheduleRetry with all four
 * arguments unchanged; the DownloadStarter given to the constructor is not kept.
 */
package app.download.core;

import com.ss.android.socialbase.appdownloader.RetryJobSchedulerService;
import com.ss.android.socialbase.downloader.impls.yo;

public class RetryJobSchedulerCallback implements yo.hc {
    public RetryJobSchedulerCallback(DownloadStarter starter) {
    }

    @Override
    public void d(com.ss.android.socialbase.downloader.h.b info, long time, boolean flag, int code) {
        RetryJobSchedulerService.scheduleRetry(info, time, flag, code);
    }
}
