// Stand-in for the download library's state of a retry that waits for the network.
package com.ss.android.socialbase.downloader.constants;

public enum PendingRetryStatus {
    NONE, PENDING, DONE
}
