/*
 * Sends commands to DownloadService by starting it with an Intent that carries a numeric action
 * code plus arguments as extras. Code 1 starts a download with its id and request, 2 stops a
 * download by id, and 4 installs an APK from a path and package name. Each call is
 * fire-and-forget: a failure in startService is caught, printed only by startDownload and dropped
 * silently by the other two.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger2;

import app.download.core.StringHelper;

public final class DownloadServiceLauncher {

    public static void startDownload(Context context, String downloadId, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            // Every command starts the same service class, so this code is the only thing that
            // tells the three kinds of Intent apart.
            intent.putExtra(StringHelper.getString(""), 1);
            intent.putExtra(StringHelper.getString(""), downloadId);
            // putExtra only has overloads for Serializable, Parcelable and similar types, so
            // DownloadRequest must be one of these for this line to compile.
            intent.putExtra(StringHelper.getString(""), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopDownload(Context context, String downloadId) {
        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringHelper.getString(""), 2);
            intent.putExtra(StringHelper.getString(""), downloadId);
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    public static void installApk(Context context, String apkPath, String packageName) {
        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringHelper.getString(""), 4);
            intent.putExtra(StringHelper.getString(""), apkPath);
            intent.putExtra(StringHelper.getString(""), packageName);
            context.startService(intent);
        } catch (Exception e) {
        }
    }
}
