package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyDownloadListener implements DownloadStatusListener {
    @Override
    public void onDownloadStart(@NonNull DownloadModel shortInfo, @Nullable DownloadExtra extra) {

    }

    /**
     * 下载中
     *
     * @param short2
     * @param progress
     */
    @Override
    public void onDownloadActive(DownloadSnapshot short2, int progress) {

    }

    /**
     * 下载暂停
     *
     * @param short2
     * @param reason
     */
    @Override
    public void onDownloadPaused(DownloadSnapshot short2, int reason) {

    }

    /**
     * 下载失败
     *
     * @param short2
     */
    @Override
    public void onDownloadFailed(DownloadSnapshot short2) {

    }

    /**
     * 下载结束
     *
     * @param short2
     */
    @Override
    public void onDownloadFinished(DownloadSnapshot short2) {

    }

    /**
     * 安装完成
     *
     * @param short2
     */
    @Override
    public void onInstalled(DownloadSnapshot short2) {

    }

    @Override
    public void onTaskDone() {

    }
}
