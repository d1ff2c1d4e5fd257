// Stand-in for the download library's listener of a task's life.
package com.ss.android.socialbase.downloader.remote;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadListener {

    void onPrepare(DownloadInfo downloadInfo);

    void onStart(DownloadInfo downloadInfo);

    void onProgress(DownloadInfo downloadInfo);

    void onPause(DownloadInfo downloadInfo);

    void onSuccess(DownloadInfo downloadInfo);

    void onError(DownloadInfo downloadInfo, BaseException baseException);

    void onWarning(DownloadInfo downloadInfo, BaseException baseException);

    void onCancel(DownloadInfo downloadInfo);

    void onCancelWithError(DownloadInfo downloadInfo, BaseException baseException);

    void onFinish(DownloadInfo downloadInfo);

    void onInfo(DownloadInfo downloadInfo);
}
