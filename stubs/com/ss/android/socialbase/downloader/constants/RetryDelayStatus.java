// Stand-in for the download library's state of a delayed retry.
package com.ss.android.socialbase.downloader.constants;

public enum RetryDelayStatus {
    NONE, WAITING, RUNNING, DONE
}
