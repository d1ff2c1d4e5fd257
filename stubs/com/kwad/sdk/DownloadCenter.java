// Stand-in for the ad SDK's download center: the tasks of its download engine, by id; the engine isn't here, so no task runs
package com.kwad.sdk;

import android.content.Context;
import android.util.SparseArray;

import com.kwad.sdk.service.ServiceProvider;

public final class DownloadCenter {
    private static final DownloadCenter INSTANCE = new DownloadCenter();
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();

    private DownloadCenter() {
    }

    public static DownloadCenter getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ServiceProvider.getContext();
    }

    public synchronized DownloadTask getTask(int taskId) {
        return tasks.get(taskId);
    }

    /** Takes a paused task up again. */
    public synchronized void resumeTask(int taskId) {
        DownloadTask task = tasks.get(taskId);
        if (task != null) {
            task.setPaused(false);
        }
    }
}
