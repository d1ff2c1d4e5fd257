// Stand-in for the ad-download library's package and settings utilities (renamed): plain look-ups of resources, packages and system properties; nothing is read from the library's own settings.
package app.download.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.uo.d;

import java.io.File;
import java.lang.reflect.Method;

public class PackageUtils2 {
    public static String cachedConfigValue;
    public static String cachedFallbackValue;
    private static String cachedSystemPropertyA;
    private static String cachedSystemPropertyB;

    /** The settings of a download, from its extra JSON. */
    public static d resolveDownloadConfig(AdInfo2 info) {
        return d.d(info == null ? null : info.getExtraJson());
    }

    /** Reads a system property through android.os.SystemProperties; "" when it can't be read. */
    public static String getSystemPropertyByReflection(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getCachedSystemPropertyA() {
        if (cachedSystemPropertyA == null) {
            cachedSystemPropertyA = getSystemPropertyByReflection(StringHelper.getString(""));
        }
        return cachedSystemPropertyA;
    }

    public static String getCachedSystemPropertyB() {
        if (cachedSystemPropertyB == null) {
            cachedSystemPropertyB = getSystemPropertyByReflection(StringHelper.getString(""));
        }
        return cachedSystemPropertyB;
    }

    public static boolean isMatchingPrefix(String value, String prefix) {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(prefix) && value.startsWith(prefix);
    }

    /** Whether this runs in an app process (not a system one). */
    public static boolean isProcessCheckPassed() {
        return Process.myUid() >= Process.FIRST_APPLICATION_UID;
    }

    public static boolean isTrustedProcess() {
        return Process.myUid() == Process.SYSTEM_UID;
    }

    public static int getResourceIdFromContext(Context context, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getAppResourceId(String name) {
        Context context = com.ss.android.socialbase.downloader.downloader.b.tr();
        return context == null ? 0 : context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static int getResourceIdInPackage(String name, String type) {
        Context context = com.ss.android.socialbase.downloader.downloader.b.tr();
        return context == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** A resource of the app looked up by "type/name". */
    public static int getResourceIdInAppPackage(String name) {
        return getResourceIdInPackage(name, null);
    }

    public static int getDrawableId(String name) {
        return getResourceIdInPackage(name, "drawable");
    }

    public static int getResourceIdByName(String name) {
        return getResourceIdInPackage(name, "string");
    }

    public static PackageInfo getArchivePackageInfo(Context context, File file, int flags) {
        if (context == null || file == null || !file.exists()) {
            return null;
        }
        return context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), flags);
    }

    /** Settings values are hidden like the code's own strings: nothing is decoded. */
    public static String decodeXorBase64(String data, String key) {
        return StringHelper.getString("");
    }

    /** The text of a file, or null when it can't be read. */
    public static String readFileAsString(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        try {
            return new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException | SecurityException e) {
            return null;
        }
    }

    /** Whether a failed install of the download is retried; that is a setting of the library, none is read here. */
    public static boolean isRetryEnabled(AdInfo2 record) {
        return false;
    }

    /** Whether a paused install of the download is resumed; that is a setting of the library, none is read here. */
    public static boolean isResumeEnabled(AdInfo2 record) {
        return false;
    }

    /** Whether the library's settings turn install retries on for the download; that is a setting of the library, none is read here. */
    public static boolean isFeatureEnabledInConfig(AdInfo2 record) {
        return false;
    }

    /** Whether the external cache is cleared for space before a download of the type; that is a setting of the library, none is read here. */
    public static boolean isFeatureEnabledForType(int downloadType) {
        return false;
    }

    /** Whether space is cleaned up for the download when the disk runs full; that is a setting of the library, none is read here. */
    public static boolean cleanUp(int downloadId) {
        return false;
    }

    /** Whether a download waits for space or its response before it starts; that is a setting of the library, none is read here. */
    public static boolean isSettingEnabled(int downloadId) {
        return false;
    }

    /** Runs a job, logging what it throws instead of letting it out. */
    public static void runWithExceptionHandling(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable t) {
            reportError(t.getClass().getName(), t.getMessage());
        }
    }

    /** Logs an error of the download library (the library reports it to its monitor). */
    public static void reportError(String tag, String message) {
        android.util.Log.w("PackageUtils2", tag + ": " + message);
    }
}
