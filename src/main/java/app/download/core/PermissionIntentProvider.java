/*
 * Special-cases several permissions when building a settings intent and when deciding whether a
 * permission is granted or permanently denied, checking the platform version first. Any permission
 * it does not recognise is passed to IntentResolver. Each comparison uses
 * PermissionUtils.equalsPermission against a string from StringHelper, and the order of the
 * branches decides which case a permission falls into.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class PermissionIntentProvider extends IntentResolver {
    @Override
    public Intent getSettingsIntent(Context context, String permission) {
        Intent intent;
        // For the first two recognised permissions, Android 8 and later get a package-scoped
        // action intent if some activity can handle it. Otherwise, and on older versions, the app
        // details screen is used.
        if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (AdUtils.isAndroid8OrLater()) {
                intent = new Intent(StringHelper.getString(""));
                intent.setData(PermissionUtils.getPackageUri(context));
                return PermissionUtils.isIntentAvailable(context, intent) ? intent : IntentFactory.getAppDetailsIntent(context);
            }
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (AdUtils.isAndroid8OrLater()) {
                intent = new Intent(StringHelper.getString(""));
                intent.setData(PermissionUtils.getPackageUri(context));
                return PermissionUtils.isIntentAvailable(context, intent) ? intent : IntentFactory.getAppDetailsIntent(context);
            }
        } else {
            // Only unrecognised permissions go to the superclass; recognised ones on older
            // versions fall through to the app details intent below.
            return super.getSettingsIntent(context, permission);
        }
        return IntentFactory.getAppDetailsIntent(context);
    }

    @Override
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        boolean permanentDenied = true;
        // This permission needs Android 9 or later; on older versions it is never reported as
        // permanently denied.
        if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (!AdUtils.isAndroid9OrLater()) {
                return false;
            }
            boolean isGranted = activity.checkSelfPermission(permission) == 0;
            // Permanently denied means not granted and no rationale should be shown. For example,
            // a granted permission gives false, and so does a denied one with a rationale pending.
            if (isGranted || PermissionUtils.shouldShowRationale(activity, permission)) {
                return false;
            }
            return permanentDenied;
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString("")) || PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            // these permissions are never reported as permanently denied
            return false;
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (AdUtils.isAndroid8OrLater()) {
                return !(activity.checkSelfPermission(permission) == 0 || PermissionUtils.shouldShowRationale(activity, permission));
            }
            // Below Android 8, the check uses a different permission string in place of the
            // requested one.
            return !(activity.checkSelfPermission(StringHelper.getString("")) == 0 || PermissionUtils.shouldShowRationale(activity, StringHelper.getString("")));
        } else if (!PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            return super.isPermanentlyDenied(activity, permission);
        } else {
            if (!AdUtils.isAndroid8OrLater()) {
                return false;
            }
            boolean isGranted3 = activity.checkSelfPermission(permission) == 0;
            if (isGranted3 || PermissionUtils.shouldShowRationale(activity, permission)) {
                return false;
            }
            return permanentDenied;
        }
    }

    @Override
    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        boolean isGranted = false;
        if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            // On versions before this check exists, the permission is treated as granted.
            if (!AdUtils.isAndroid9OrLater()) {
                return true;
            }
            if (context.checkSelfPermission(permission) == 0) {
                isGranted = true;
            }
            return isGranted;
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (!AdUtils.isAndroid8OrLater()) {
                return true;
            }
            // Asks PackageManager whether this app may request package installs, instead of doing
            // a runtime permission check.
            return context.getPackageManager().canRequestPackageInstalls();
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (!AdUtils.isAndroid8OrLater()) {
                return true;
            }
            // Checked through an app-op lookup rather than checkSelfPermission.
            return PermissionUtils.checkAppOp(context, StringHelper.getString(""));
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (AdUtils.isAndroid8OrLater()) {
                if (context.checkSelfPermission(permission) == 0) {
                    isGranted = true;
                }
                return isGranted;
            }
            // Mirrors isPermanentlyDenied: before Android 8, the substitute permission string
            // decides.
            if (context.checkSelfPermission(StringHelper.getString("")) == 0) {
                isGranted = true;
            }
            return isGranted;
        } else if (!PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            return super.isGranted(context, permission);
        } else {
            if (!AdUtils.isAndroid8OrLater()) {
                return true;
            }
            if (context.checkSelfPermission(permission) == 0) {
                isGranted = true;
            }
            return isGranted;
        }
    }
}
