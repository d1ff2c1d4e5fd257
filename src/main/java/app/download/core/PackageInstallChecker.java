/*
 * Reports a package file to up to two listeners: a local event handler from DownloadStarter and a
 * remote listener looked up by the download id. If either exists, it reads the PackageInfo of a
 * file built from two values of the download info. It then sends event type 1 with a package
 * string to each listener present.
 */
package app.download.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;

public final class PackageInstallChecker implements Runnable {
    public final  int mode;
    public final  com.ss.android.socialbase.downloader.h.b downloadInfo;
    public final  Context context;

    public PackageInstallChecker(Context context, com.ss.android.socialbase.downloader.h.b info, int mode) {
        this.context = context;
        this.downloadInfo = info;
        this.mode = mode;
    }

    @Override
    public void run() {
        DownloadEventHandler handler = DownloadStarter.getInstance().handler;
        com.ss.android.socialbase.downloader.c.s remote = com.ss.android.socialbase.downloader.downloader.h.hc(context)
                .tt(downloadInfo.h());

        // Nothing is read from disk when neither listener exists, and a missing file or a null
        // PackageInfo also sends nothing.
        if (handler != null || remote != null){
            final File file = new File(downloadInfo.mk(), downloadInfo.gb());
            if (file.exists()) {
                try {
                    PackageInfo info = NotifyHelper.getPackageInfoForFile(downloadInfo, file);
                    if (info != null) {
                        final String data;

                        // Example: mode 2 with a non-empty us() value sends that value, while mode
                        // 1 or an empty value sends info.packageName.
                        if (mode == 1 || TextUtils.isEmpty(downloadInfo.us())) {
                            data = info.packageName;
                        } else {
                            data = downloadInfo.us();
                        }
                        final int eventType = 1;
                        if (handler != null) {
                            int id = downloadInfo.h();
                            downloadInfo.pa();
                            handler.handleTaskEvent(id,
                                    eventType,
                                    data);
                        }
                        if (remote != null) {
                            remote.d(eventType,
                                    downloadInfo,
                                    data,
                                    "");
                        }
                    }

                } catch (Exception e) {
                    // Any exception while reading the package or notifying is caught here, so run
                    // does not throw from this block.
                    com.bytedance.sdk.component.utils.mq.d(e);
                }
            }
        }

    }
}
