// Stand-in for the download library's listener of a task's debug events.
package com.ss.android.socialbase.downloader.remote;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadDebugListener {

    void onDebug(DownloadInfo downloadInfo);
}
