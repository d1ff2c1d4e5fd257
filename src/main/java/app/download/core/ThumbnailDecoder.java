package app.download.core;

import android.text.TextUtils;

public class ThumbnailDecoder implements DownloadInterceptor {
    @Override
    public boolean load(DownloadInfo downloadInfo, int taskStatus, TaskCallback taskCallback, DialogActionListener dialogActionListener) {
        DownloadModel downloadModel = !TextUtils.isEmpty(downloadInfo.taskKey) ?
                DownloadHost.getInstance(AppConfig.getContext()).queryTask(downloadInfo.taskKey, null, true) : DownloadHost.getInstance(AppConfig.getContext()).getDownloadTask(downloadInfo.taskId);
        return AdUtils.tryStartBidding(downloadInfo, downloadModel, taskStatus, taskCallback, true, dialogActionListener);
    }
}
