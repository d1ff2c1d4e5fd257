// Stand-in for the download library's place of a new task in the queue.
package com.ss.android.socialbase.downloader.constants;

public enum EnqueueMode {
    DEFAULT, HEAD, TAIL
}
