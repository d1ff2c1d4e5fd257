// Stand-in for the download library's retry scheduler (obfuscated name): no download runs through the stand-in, so nothing is scheduled.
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.h.b;

public class yo {

    /** Schedules the retry of a download after a delay (the system job scheduler in the app). */
    public interface hc {
        void d(b info, long delayMillis, boolean need4G, int retryDownloadType);
    }
    private static final yo INSTANCE = new yo();

    public static yo d() {
        return INSTANCE;
    }

    public void d(b downloadInfo) {
    }

    /** Runs the retry job of the given download id; nothing is scheduled in the stand-in. */
    public void d(int downloadId) {
    }

    private static volatile hc retryScheduler;

    /** Sets the scheduler of retries. */
    public static void d(hc scheduler) {
        retryScheduler = scheduler;
    }
}
