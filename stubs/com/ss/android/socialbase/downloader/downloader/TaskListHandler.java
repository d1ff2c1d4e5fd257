// Stand-in for the download library's handler of tasks handed off in a batch (the tasks, and why).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public interface TaskListHandler {

    void handle(List<DownloadInfo> tasks, int reason);
}
