// Stand-in for the download library's status codes: -1 failed, -3 succeeded and -4 canceled end a task.
package com.ss.android.socialbase.downloader.constants;

public class DownloadStatus {

    public static boolean isFinished(int status) {
        return status == -1 || status == -3 || status == -4;
    }
}
