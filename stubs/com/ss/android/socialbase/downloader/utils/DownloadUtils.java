// Stand-in for the download library's path and network helpers, doing the plain file and network checks.
package com.ss.android.socialbase.downloader.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class DownloadUtils {

    public static String getDefaultSavePath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static String getDefaultTempPath() {
        Context context = TaskDispatcher.getAppContext();
        return context == null ? null : context.getCacheDir().getAbsolutePath();
    }

    public static boolean canUseSavePathAsTemp(String savePath) {
        if (TextUtils.isEmpty(savePath)) {
            return false;
        }
        File directory = new File(savePath);
        return directory.isDirectory() && directory.canWrite();
    }

    public static String buildPathWithUrl(String path, String url) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(url)) {
            return path;
        }
        return new File(path, Integer.toHexString(url.hashCode())).getAbsolutePath();
    }

    public static boolean verifyDownloadInfo(DownloadInfo info) {
        return info != null && !TextUtils.isEmpty(info.getUrl()) && !TextUtils.isEmpty(info.getSavePath())
                && !TextUtils.isEmpty(info.getName());
    }

    public static String getTargetFilePath(String savePath, String name) {
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(name)) {
            return null;
        }
        return new File(savePath, name).getAbsolutePath();
    }

    public static String getTempDir(String savePath, String tempPath) {
        return TextUtils.isEmpty(tempPath) ? savePath : tempPath;
    }

    public static String getTempFileName(String name) {
        return TextUtils.isEmpty(name) ? name : name + ".tp";
    }

    public static boolean isTotalBytesValid(long totalBytes) {
        return totalBytes > 0;
    }

    public static boolean isWifi(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 0: the file's MD5 matches, 1: no MD5 or no file to check, 2: the MD5 differs. */
    public static int checkMd5Status(String savePath, String name, String md5) {
        String path = getTargetFilePath(savePath, name);
        if (TextUtils.isEmpty(md5) || path == null || !new File(path).isFile()) {
            return 1;
        }
        try (InputStream input = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().equalsIgnoreCase(md5) ? 0 : 2;
        } catch (Exception e) {
            return 1;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isMainProcess() {
        Context context = TaskDispatcher.getAppContext();
        if (context == null) {
            return true;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                return context.getPackageName().equals(process.processName);
            }
        }
        return true;
    }

    /** Whether retried tasks also count their retries; no settings are fetched, so they don't. */
    public static boolean isResumeEnabled() {
        return false;
    }

    public static boolean isInsufficientSpaceError(com.ss.android.socialbase.downloader.exception.BaseException error) {
        return error instanceof com.ss.android.socialbase.downloader.exception.InsufficientSpaceException;
    }

    /** Whether the failure came from a passing network problem (a time-out, an unknown host or a refused connection). */
    public static boolean isTransientError(com.ss.android.socialbase.downloader.exception.BaseException error) {
        Throwable cause = error == null ? null : error.getCause();
        return cause instanceof java.net.SocketTimeoutException || cause instanceof java.net.UnknownHostException
                || cause instanceof java.net.ConnectException;
    }

    /** Free bytes on the storage that holds the path (its nearest existing folder). */
    public static long getAvailableSpace(String path) throws com.ss.android.socialbase.downloader.exception.BaseException {
        if (TextUtils.isEmpty(path)) {
            throw new com.ss.android.socialbase.downloader.exception.BaseException(1000, "no path");
        }
        File dir = new File(path);
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            throw new com.ss.android.socialbase.downloader.exception.BaseException(1000, "no storage for " + path);
        }
        try {
            return new android.os.StatFs(dir.getAbsolutePath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            throw new com.ss.android.socialbase.downloader.exception.BaseException(1000, e);
        }
    }

    public static String formatBytes(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (Math.abs(value) >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.US, unit == 0 ? "%.0f %s" : "%.1f %s", value, units[unit]);
    }
}
