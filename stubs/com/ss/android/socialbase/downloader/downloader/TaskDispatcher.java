// Stand-in for the download library's central dispatcher: the application context, the task store and task ids.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class TaskDispatcher {

    private static volatile Context appContext;

    private static final SegmentStore downloadCache = new SegmentStore();

    private static final DownloadStore downloadStore = new DownloadStore();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private static volatile TaskListHandler taskListHandler;

    public static Context getAppContext() {
        return appContext;
    }

    public static synchronized void setAppContext(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static SegmentStore getDownloadCache() {
        return downloadCache;
    }

    public static int generateId(DownloadInfo info) {
        if (info == null) {
            return 0;
        }
        return (String.valueOf(info.getUrl()) + '/' + info.getSavePath()).hashCode();
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean isEnabled() {
        return appContext != null;
    }

    public static DownloadStore getDownloadStore() {
        return downloadStore;
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay, TimeUnit unit) {
        mainHandler.postDelayed(runnable, unit.toMillis(delay));
    }

    /** The library's background worker pool. */
    public static ExecutorService getExecutor() {
        return executor;
    }

    /** The handler of tasks handed off in a batch, when one is set. */
    public static TaskListHandler getTaskListHandler() {
        return taskListHandler;
    }
}
