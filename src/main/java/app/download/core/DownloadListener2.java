package app.download.core;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadListener2 {
    void onDownloadStatus(DownloadInfo downloadInfo, BaseException baseException, int code);
}
