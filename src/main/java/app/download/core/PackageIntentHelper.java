/*
 * Static helpers around PackageManager, StatFs, TrafficStats and Looper that turn missing input or
 * platform failures into fixed fallback values instead of exceptions. The install checks all go
 * through getInstalledPackage, so a null context or an empty package name reads as not installed.
 * The storage and traffic queries return the caller's default whenever the platform cannot answer.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class PackageIntentHelper {

    public static Intent getLaunchIntentForPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public static boolean isInstalled(Context context, String packageName) {
        return getInstalledPackage(context, packageName) != null;
    }

    public static int getInstalledVersionCode(Context context, String packageName) {
        PackageInfo info = getInstalledPackage(context, packageName);
        // Gives -1 whenever getInstalledPackage finds nothing.
        return info != null ? info.versionCode : -1;
    }

    public static PackageInfo getInstalledPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // Flags 0 asks for no extra sections such as activities or signatures, and a missing
            // package surfaces as NameNotFoundException, which is mapped to null.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isFinished(DownloadInfo record) {
        // A null record counts as finished.
        return record == null || record.finished.get();
    }

    public static long getAvailableSpace(File directory, long defaultValue) {
        try {
            // Any failure, including a null directory or a path StatFs rejects, returns
            // defaultValue; for example, getAvailableSpace(null, -1) yields -1.
            return new StatFs(directory.getAbsolutePath()).getAvailableBytes();
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    public static long getTotalSpace(File directory) {
        try {
            // Unlike getAvailableSpace, there is no caller default here: any failure reports 0
            // bytes.
            return new StatFs(directory.getAbsolutePath()).getTotalBytes();
        } catch (Throwable t) {
            return 0L;
        }
    }

    public static boolean isMainThread() {
        // True only on the thread that owns the main looper; a thread without a looper gets null,
        // which never equals it.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static long getTrafficBytes(long defaultValue) {
        long bytes = TrafficStats.getTotalRxBytes();
        // TrafficStats returns UNSUPPORTED (-1) on devices without counters, and that value is
        // swapped for the caller's default.
        return bytes == TrafficStats.UNSUPPORTED ? defaultValue : bytes;
    }

    public static boolean isHookDisabled(DownloadModel model) {
        // True when the model is null or AppConfig has no installHook; the model's content is not
        // inspected.
        return model == null || AppConfig.installHook == null;
    }
}
