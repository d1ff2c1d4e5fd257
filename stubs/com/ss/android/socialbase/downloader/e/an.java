// Stand-in for the download library's network and path helpers (obfuscated name): the plain connectivity checks and the default download folder.
package com.ss.android.socialbase.downloader.e;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class an {

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return service instanceof ConnectivityManager ? ((ConnectivityManager) service).getActiveNetworkInfo() : null;
    }

    /** Whether the device is on Wi-Fi. */
    public static boolean hc(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Whether the device has a network connection. */
    public static boolean b(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** The default download folder. */
    public static String u() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /** Whether this runs on the main thread. */
    public static boolean c() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    /** Whether the record's downloaded file is in its folder. */
    public static boolean d(com.ss.android.socialbase.downloader.h.b record, boolean strict, String sourceTag) {
        return record != null && c(record.mk(), record.gb());
    }

    /** Whether the file of the given name is in the given folder. */
    public static boolean c(String dir, String name) {
        if (dir == null || name == null) {
            return false;
        }
        return new java.io.File(dir, name).exists();
    }

    /** Whether a download of the given status must start again: it finished, but its file is gone. */
    public static boolean d(int status, String dir, String name) {
        return status == -3 && !c(dir, name);
    }

    /** The message of an error, after the given prefix. */
    public static String hc(Throwable throwable, String prefix) {
        String message = throwable == null ? "" : throwable.toString();
        return prefix == null ? message : prefix + message;
    }

    /** The MD5 of a text, in hexadecimal; null when there is none. */
    public static String u(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte value : digest) {
                hex.append(String.format("%02x", value & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Settings values are hidden like the code's own strings: nothing is decoded. */
    public static String d(String encoded) {
        return app.download.core.StringHelper.getString("");
    }

    /** The text of a value, or the fallback when there is none. */
    public static String d(Object value, String fallback) {
        return value == null ? fallback : value.toString();
    }

    /** The value when it is a boolean, else the fallback. */
    public static boolean d(Object value, boolean fallback) {
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    /** Whether the device is on a mobile network (connected, not on Wi-Fi). */
    public static boolean gb() {
        Context context = com.ss.android.socialbase.downloader.downloader.b.tr();
        return b(context) && !hc(context);
    }

    /** Whether a count is positive. */
    public static boolean d(int count) {
        return count > 0;
    }
    /** Whether a failure is the lack of storage space (the library raises 1006 for it). */
    public static boolean tt(com.ss.android.socialbase.downloader.u.d failure) {
        return failure != null && failure.d() == 1006;
    }

    /** Whether a failure is an input/output failure of the storage: lack of space, or one of the write codes with the storage message. */
    public static boolean gb(com.ss.android.socialbase.downloader.u.d failure) {
        if (failure == null) {
            return false;
        }
        int code = failure.d();
        if (code == 1006) {
            return true;
        }
        if (code == 1023 || code == 1039 || code == 1040 || code == 1054 || code == 1064) {
            String message = failure.getMessage();
            return message != null && !message.isEmpty() && message.contains(app.download.core.StringHelper.getString(""));
        }
        return false;
    }

    /** Whether a failure stems from too little space for the download: the space codes, or an early failure of a download under 8 MB. */
    public static boolean hc(com.ss.android.socialbase.downloader.u.d failure, com.ss.android.socialbase.downloader.h.b record) {
        if (failure == null) {
            return false;
        }
        int code = failure.d();
        switch (code) {
            case 1000:
            case 1008:
            case 1020:
            case 1026:
            case 1027:
            case 1032:
            case 1033:
            case 1034:
            case 1044:
                return true;
            default:
                return code != 1049 && code != 1055 && code != 1006 && record != null && record.mb() < 8388608L;
        }
    }

    /** Closes each of the given streams, ignoring nulls and failures. */
    public static void d(java.io.Closeable... closeables) {
        for (java.io.Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (java.io.IOException ignored) {
                }
            }
        }
    }
}
