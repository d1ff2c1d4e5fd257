// Stand-in for the download library's status helpers (obfuscated name): which download statuses are running or failed.
package com.ss.android.socialbase.downloader.hc;

public class an {

    /** Whether the status is one of a running download: above pending (1) and below 11. */
    public static boolean hc(int status) {
        return status > 1 && status < 11;
    }

    /** Whether the status is a failure: negative, and not paused (-2), finished (-3) or cancelled (-4). */
    public static boolean d(int status) {
        return status < 0 && status != -2 && status != -3 && status != -4;
    }
}
