// Stand-in for the download library's notification listener (obfuscated name): hands each event of a download on to the download's notification.
package com.ss.android.socialbase.downloader.remote;

import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.notification.d;

public abstract class u {
    private d notification;

    /** The notification that shows the download. */
    public abstract d d();

    private void show(b downloadInfo, com.ss.android.socialbase.downloader.u.d failure, boolean progressOnly) {
        if (downloadInfo == null) {
            return;
        }
        if (notification == null) {
            notification = d();
        }
        if (notification != null) {
            notification.d(downloadInfo.w(), failure, progressOnly, false);
        }
    }

    /** The download failed. */
    public void d(b downloadInfo, com.ss.android.socialbase.downloader.u.d failure) {
        show(downloadInfo, failure, false);
    }

    /** The download started. */
    public void hc(b downloadInfo) {
        show(downloadInfo, null, false);
    }

    /** The download made progress. */
    public void b(b downloadInfo) {
        show(downloadInfo, null, true);
    }

    /** The download was paused. */
    public void c(b downloadInfo) {
        show(downloadInfo, null, false);
    }

    /** The download was cancelled. */
    public void d(b downloadInfo) {
        show(downloadInfo, null, false);
    }

    /** The download finished. */
    public void u(b downloadInfo) {
        show(downloadInfo, null, false);
    }
}
