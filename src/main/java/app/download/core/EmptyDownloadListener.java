/*
 * No-op DownloadStatusListener: every callback has an empty body, so a subclass overrides only the
 * events it needs and silently ignores the rest.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyDownloadListener implements DownloadStatusListener {
    /**
     * Ignores both the model and the optional extra; nothing is recorded for later events.
     */
    @Override
    public void onDownloadStart(@NonNull DownloadModel shortInfo, @Nullable DownloadExtra extra) {

    }

    /**
     * 下载中
     *
     * @param snapshot
     * @param progress
     */
    @Override
    public void onDownloadActive(DownloadSnapshot snapshot, int progress) {

    }

    /**
     * 下载暂停
     *
     * @param snapshot
     * @param reason
     */
    @Override
    public void onDownloadPaused(DownloadSnapshot snapshot, int reason) {

    }

    /**
     * 下载失败
     *
     * @param snapshot
     */
    @Override
    public void onDownloadFailed(DownloadSnapshot snapshot) {

    }

    /**
     * 下载结束
     *
     * @param snapshot
     */
    @Override
    public void onDownloadFinished(DownloadSnapshot snapshot) {

    }

    /**
     * 安装完成
     *
     * @param snapshot
     */
    @Override
    public void onInstalled(DownloadSnapshot snapshot) {

    }

    /**
     * Overriding this one method is enough to react to task completion without handling each
     * status.
     */
    @Override
    public void onTaskDone() {

    }
}
