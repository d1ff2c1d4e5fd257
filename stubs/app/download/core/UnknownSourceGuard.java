// Stand-in for the ad-download library's "unknown sources" install guard (renamed): the plain platform checks; no install is tracked or held back.
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ss.android.socialbase.downloader.h.b;

import org.json.JSONObject;

public class UnknownSourceGuard {

    public interface TrackerCallback {
        void d(b info, String message);
    }

    public static TrackerCallback tracker;

    /** Whether this app may ask the installer to install packages. */
    public static boolean canRequestInstall(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }

    public static boolean startActivitySafely(Activity activity, Intent intent, boolean newTask) {
        if (activity == null || intent == null) {
            return false;
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void reportInstallStatusFallback(int type, JSONObject extra) {
    }

    public static boolean isJumpEnabled() {
        return false;
    }

    /** Why an install would be held back; 0: it is not. */
    public static int getInstallBlockReason(com.ss.android.socialbase.downloader.uo.d settings) {
        return 0;
    }

    /** Whether the guard took over launching the installer; the stand-in never does. */
    public static boolean processDownloadAction(Context context, b info, Intent intent, boolean force) {
        return false;
    }
}
