// Stand-in for the ad-download library's tool functions (renamed): JSON puts, device and app parameters, dp sizes.
package app.download.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonUtils {

    public static void putString(JSONObject json, String key, String value) {
        putSafely(json, key, value);
    }

    public static void putSafely(JSONObject json, String key, Object value) {
        if (json == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    /** The device's model, brand and system version, with the given ROM version, as JSON text. */
    public static String getDeviceParam(Context context, String romVersion) {
        JSONObject json = new JSONObject();
        putSafely(json, StringHelper.getString(""), Build.MODEL);
        putSafely(json, StringHelper.getString(""), Build.BRAND);
        putSafely(json, StringHelper.getString(""), Build.VERSION.RELEASE);
        putSafely(json, StringHelper.getString(""), romVersion);
        return json.toString();
    }

    /** The app's package name and version, with the given ROM version, as JSON text. */
    public static String getAppParam(Context context, String romVersion) {
        JSONObject json = new JSONObject();
        if (context != null) {
            putSafely(json, StringHelper.getString(""), context.getPackageName());
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                putSafely(json, StringHelper.getString(""), info.versionName);
            } catch (Exception ignored) {
            }
        }
        putSafely(json, StringHelper.getString(""), romVersion);
        return json.toString();
    }

    public static int dp(Context context, int value) {
        return (int) (context.getResources().getDisplayMetrics().density * value + 0.5f);
    }

    /** Whether a package is installed. */
    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isInstalled(String packageName) {
        return isInstalled(AppContext.getContext(), packageName);
    }

    /** Whether the record's package is installed already, so its finished download needs no further step. */
    public static boolean isHandled(DownloadInfo record) {
        return record != null && isInstalled(record.packageName);
    }

    /** Whether the model's package is installed. */
    public static boolean isInstalled(DownloadModel model) {
        return model != null && isInstalled(AppContext.getContext(), model.getPackageName());
    }

    /** Whether storage is asked for through the media permissions (Android 13 on, with an app that targets it). */
    public static boolean useMediaPermissions() {
        Context context = AppContext.getContext();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context != null
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU;
    }

    /** Whether some activity answers the intent. */
    public static boolean canHandleIntent(Context context, android.content.Intent intent) {
        return context != null && intent != null && !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static android.content.Intent getLaunchIntent(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? null : info.versionName;
    }

    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** A copy of the object, so that changes to it leave the original as it is; an empty one for none. */
    public static JSONObject copyJson(JSONObject json) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json.toString());
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }

    /** Whether the package is installed, and in the given version (by code, or by name when the code is 0) or a newer one. */
    public static ResolveResult checkInstallState(String packageName, String versionName, int versionCode) {
        Context context = AppContext.getContext();
        PackageInfo info = getPackageInfo(context, packageName);
        if (info == null) {
            return new ResolveResult(0);
        }
        boolean upToDate = versionCode > 0 ? info.versionCode >= versionCode
                : compareVersions(info.versionName, versionName) >= 0;
        return new ResolveResult(upToDate ? 2 : 1);
    }

    /** The shortest time between two scheduled install checks: one minute. */
    public static long getMinCheckInterval() {
        return 60000L;
    }

    /** Compares dotted version names part by part as numbers: negative, 0 or positive; a missing name counts as lowest. */
    public static int compareVersions(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? parsePart(a[i]) : 0;
            long y = i < b.length ? parsePart(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parsePart(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
