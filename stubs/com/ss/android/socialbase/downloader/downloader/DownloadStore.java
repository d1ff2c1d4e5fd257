// Stand-in for the download library's task database: keeps nothing.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadStore {

    public void updateDownloadInfo(DownloadInfo info) {
    }
}
