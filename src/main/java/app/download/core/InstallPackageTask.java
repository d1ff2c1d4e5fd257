/*
 * Reports a finished download once its file exists on disk. The task finds the file from two
 * values of the download info. It reads the package name from the file's package info when a
 * context is available. It then passes event code 3 and that name to the optional event handler
 * and the optional callback. Every exception is caught, so nothing escapes to the thread running
 * the task.
 */
package app.download.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.c.s;

import java.io.File;

public final class InstallPackageTask implements Runnable {

    public final s callback;
    public final com.ss.android.socialbase.downloader.h.b downloadInfo;
    public final DownloadEventHandler listener;

    public InstallPackageTask(com.ss.android.socialbase.downloader.h.b downloadInfo, DownloadEventHandler eventHandler, s callback) {
        this.downloadInfo = downloadInfo;
        this.listener = eventHandler;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The saved file's path is built from two values read off the download info.
            File saveFile = new File(downloadInfo.mk(), downloadInfo.gb());
            // If the file is missing, neither the listener nor the callback is told anything.
            if (saveFile.exists()) {
                try {
                    Context context = com.ss.android.socialbase.downloader.downloader.b.tr();
                    PackageInfo info = null;
                    // Package info is read only when the context obtained above is non-null;
                    // otherwise the name stays empty.
                    if (context != null) {
                        info = NotifyHelper.getPackageInfoForFile(downloadInfo, saveFile);
                    }
                    // The empty string is the name passed on when no package info could be read.
                    String packageName = "";
                    if (info != null) {
                        packageName = info.packageName;
                    }

                    if (listener != null) {
                        int downloadId = downloadInfo.h();
                        downloadInfo.pa();
                        // The download id is read before the pa() call, and that id is what the
                        // listener gets.
                        listener.handleTaskEvent(downloadId, 3, packageName);
                    }
                    if (callback != null) {
                        // The callback gets the same event code and package name as the listener,
                        // plus an empty final argument.
                        callback.d(3, downloadInfo, packageName, "");
                    }
                } catch (Exception e) {
                    mq.d(e);
                }
            }
        } catch (Exception e) {
            mq.d(e);
        }
    }
}
