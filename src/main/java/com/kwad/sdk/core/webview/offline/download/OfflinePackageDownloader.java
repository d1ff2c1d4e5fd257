/*
 * Downloads an offline package file through the framework file downloader, then reports the
 * outcome to a DownloadCallback and to LoadStatReporter. startDownload calls onStart, stores the
 * start time in the package and reports state 1. It then queues a task for packageUrl that carries
 * the package as its tag. The task's listener ends each completion in either onSuccess or
 * onFailure.
 */
package com.kwad.sdk.core.webview.offline.download;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.offline.storage.LoadStatReporter;
import com.kwad.sdk.g.model.ApkPackageInfo;

import app.download.core.StringHelper;

/**
 * 下载离线包文件，并通过回调通知下载结果。
 */
public final class OfflinePackageDownloader {

    /**
     * onStart runs synchronously before the task is queued; onSuccess or onFailure come later from
     * the downloader listener.
     */
    public interface DownloadCallback {
        void onStart(ApkPackageInfo apkPackageInfo);

        void onSuccess(ApkPackageInfo apkPackageInfo);

        void onFailure(ApkPackageInfo apkPackageInfo);
    }

    public static void startDownload(ApkPackageInfo info, @NonNull final DownloadCallback callback) {
        Logger2.d(StringHelper.getString(""), StringHelper.getString("") + info.packageUrl);
        final ApkPackageInfo packageInfo = info;
        callback.onStart(packageInfo);

        // The file-size field holds the start timestamp here; LoadStatReporter subtracts it from
        // the current time to get the elapsed interval.
        packageInfo.setFileSize(System.currentTimeMillis());

        LoadStatReporter.reportLoadState(info, 1);

        r.ac(ContextHelper.getWrappedApplication());

        r.wV();

        r.ba(info.packageUrl)
                .f(info)
                .aY(info.md5)
                .bd(true)
                .a(new m() {
                    @Override
                    public final void a(a_2 task, Throwable e) {
                        super.a(task, e);
                        // The error path reports failState 1 with the throwable's message, then
                        // passes on the task's tag, which is the package set with f(info) above.
                        LoadStatReporter.reportLoadFailure(packageInfo, 0, 1, e.getMessage());

                        callback.onFailure((ApkPackageInfo) task.getTag());
                    }

                    @Override
                    public final void c(a_2 task) {
                        super.c(task);
                        // 状态 -3 时视为下载成功
                        if (task.vW() == -3) {
                            callback.onSuccess(packageInfo);
                        } else {
                            // Any other final status is treated as a failure; the callback runs
                            // first, then the status value is sent as the reason.
                            callback.onFailure(packageInfo);
                            LoadStatReporter.reportLoadFailure(packageInfo, 0, 1,
                                    StringHelper.getString("") + task.vW());
                        }
                    }
                }).start();

    }
}
