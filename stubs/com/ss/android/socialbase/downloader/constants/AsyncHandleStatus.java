// Stand-in for the download library's state of a task handed to an asynchronous handler.
package com.ss.android.socialbase.downloader.constants;

public enum AsyncHandleStatus {
    NONE, WAITING, HANDLING, DONE
}
