// Stand-in for the permission library's list, permission and settings-page helpers (renamed).
package app.download.core;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils {

    public static boolean contains(List<String> list, String value) {
        return list != null && value != null && list.contains(value);
    }

    public static ArrayList<String> toArrayList(String... values) {
        return values == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(values));
    }

    public static boolean equalsPermission(String permission, String other) {
        return permission != null && permission.equals(other);
    }

    public static boolean containsPermission(List<String> permissions, String permission) {
        return contains(permissions, permission);
    }

    public static boolean containsPermission(String[] permissions, String permission) {
        return permissions != null && contains(Arrays.asList(permissions), permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkAppOp(Context context, String operation) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps != null && appOps.checkOpNoThrow(operation, context.getApplicationInfo().uid,
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static Uri getPackageUri(Context context) {
        return Uri.fromParts("package", context.getPackageName(), null);
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** The app's own manifest as XmlConfigParser reads it (services in keyValues), or null when it can't be read. */
    public static AdConfig3 loadConfig(Context context) {
        try {
            java.lang.reflect.Method findCookie = android.content.res.AssetManager.class.getMethod("findCookieForPath", String.class);
            Integer cookie = (Integer) findCookie.invoke(context.getAssets(), context.getApplicationInfo().sourceDir);
            return cookie == null || cookie == 0 ? null : XmlConfigParser.parseXmlConfig(context, cookie);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean checkPermission(Context context, String permission) {
        return hasPermission(context, permission);
    }

    /** Checks an app-op known by the name of its AppOpsManager field, or by the given number when the field is absent. */
    public static boolean checkOp(Context context, String opFieldName, int defaultOp) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        try {
            int op = defaultOp;
            try {
                op = (Integer) AppOpsManager.class.getDeclaredField(opFieldName).get(null);
            } catch (NoSuchFieldException ignored) {
            }
            java.lang.reflect.Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (Integer) check.invoke(appOps, op, context.getApplicationInfo().uid, context.getPackageName())
                    == AppOpsManager.MODE_ALLOWED;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
