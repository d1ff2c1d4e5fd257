/*
 * Download interceptor that finds the matching download task and returns whatever
 * AdUtils.tryStartBidding decides for it.
 */
package app.download.core;

import android.text.TextUtils;

public class ThumbnailDecoder implements DownloadInterceptor {
    @Override
    public boolean intercept(DownloadInfo downloadInfo, int taskStatus, RecordCallback taskCallback, DialogActionListener dialogActionListener) {
        // An empty or null taskKey falls back to looking the task up by taskId.
        com.ss.android.socialbase.downloader.h.b downloadModel = !TextUtils.isEmpty(downloadInfo.taskKey) ?
                DownloadManager.getInstance(AppConfig.getContext()).queryTask(downloadInfo.taskKey, null, true) : DownloadManager.getInstance(AppConfig.getContext()).getDownloadTask(downloadInfo.taskId);
        return AdUtils.tryStartBidding(downloadInfo, downloadModel, taskStatus, taskCallback, true, dialogActionListener);
    }
}
