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

/**
 * Intents for installed packages
 */
public class PackageIntentHelper {

    /** The launch intent of an installed package, or null. */
    public static Intent getLaunchIntentForPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /** Whether the package is installed. */
    public static boolean isInstalled(Context context, String packageName) {
        return getInstalledPackage(context, packageName) != null;
    }

    /** The version code of the installed package, or -1 when it isn't installed. */
    public static int getInstalledVersionCode(Context context, String packageName) {
        PackageInfo info = getInstalledPackage(context, packageName);
        return info != null ? info.versionCode : -1;
    }

    public static PackageInfo getInstalledPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Whether the record's download has finished. */
    public static boolean isFinished(DownloadInfo record) {
        return record == null || record.finished.get();
    }

    /** Free bytes on the volume of the directory, or the default when it can't be read. */
    public static long getAvailableSpace(File directory, long defaultValue) {
        try {
            return new StatFs(directory.getAbsolutePath()).getAvailableBytes();
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    /** Size in bytes of the volume of the directory, or 0 when it can't be read. */
    public static long getTotalSpace(File directory) {
        try {
            return new StatFs(directory.getAbsolutePath()).getTotalBytes();
        } catch (Throwable t) {
            return 0L;
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Bytes the device has received over all networks, or the default when it can't tell. */
    public static long getTrafficBytes(long defaultValue) {
        long bytes = TrafficStats.getTotalRxBytes();
        return bytes == TrafficStats.UNSUPPORTED ? defaultValue : bytes;
    }

    /** Whether no install hook is to be told about the model: there is no model, or no hook is registered. */
    public static boolean isHookDisabled(DownloadModel model) {
        return model == null || AppConfig.installHook == null;
    }
}
