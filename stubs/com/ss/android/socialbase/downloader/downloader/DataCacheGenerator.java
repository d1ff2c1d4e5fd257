// Stand-in for the download library's listener of task status changes kept with the downloader (task, new status, reason).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DataCacheGenerator {

    void notifyStatusChanged(DownloadInfo info, int status, int reason);
}
