// Stand-in for the download library's entry point: looks tasks up in the task store; nothing is downloading.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public class Downloader {

    private static final Downloader instance = new Downloader();

    public static Downloader getInstance(Context context) {
        TaskDispatcher.setAppContext(context);
        return instance;
    }

    public DownloadInfo getDownloadInfo(int id) {
        return TaskDispatcher.getDownloadCache().getDownloadInfo(id);
    }

    public boolean isDownloading(int id) {
        DownloadInfo info = getDownloadInfo(id);
        return info != null && info.getStatus() > 0;
    }

    public int getTaskState(int id) {
        DownloadInfo info = getDownloadInfo(id);
        return info == null ? 0 : info.getStatus();
    }

    public void restartFailedTasks(List<String> urls) {
    }

    public void restartPausedTasks(List<String> urls) {
    }

    public void handleSystemEvent() {
    }

    private volatile DataCacheGenerator dataCacheGenerator;

    /** The listener of task status changes, when one is set. */
    public DataCacheGenerator getDataCacheGenerator() {
        return dataCacheGenerator;
    }

    /** Resumes a paused task; the download engine isn't here, so no task runs. */
    public void resume(int id) {
    }
}
