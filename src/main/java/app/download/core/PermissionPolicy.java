/*
 * Overrides the ExtendedPermissionChecker checks for one specific permission, whose results depend
 * on whether the device runs Android 14 or later. Every other permission is passed to the parent
 * class.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class PermissionPolicy extends ExtendedPermissionChecker {

    @Override
    public boolean isPermanentlyDenied(
            @NonNull Activity activity,
            @NonNull String permission
    ) {
        boolean isTargetPermission = PermissionUtils.equalsPermission(permission, StringHelper.getString(""));

        if (isTargetPermission) {
            // Before Android 14 this permission is never reported as permanently denied.
            if (!AdUtils.isAndroid14OrLater()) {
                return false;
            }
            // Permanently denied means the permission is not granted and no rationale should be
            // shown, which is the usual sign that the user chose not to be asked again.
            return activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    && !PermissionUtils.shouldShowRationale(activity, permission);
        } else {
            return super.isPermanentlyDenied(activity, permission);
        }
    }

    @Override
    public boolean isGranted(
            @NonNull Context context,
            @NonNull String permission
    ) {
        boolean isTargetPermission = PermissionUtils.equalsPermission(permission, StringHelper.getString(""));

        if (isTargetPermission) {
            // Before Android 14 this permission counts as granted without any check.
            if (!AdUtils.isAndroid14OrLater()) {
                return true;
            }
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return super.isGranted(context, permission);
        }
    }

    @Override
    public boolean isGrantedWithFallback(
            @NonNull Context context,
            @NonNull String permission,
            boolean forceGet
    ) {
        // On Android 14 and later, either of the two listed permissions is answered by checking
        // one fixed permission through isGranted, and forceGet is ignored.
        if (AdUtils.isAndroid14OrLater() &&
                PermissionUtils.containsPermission(
                        new String[]{
                                StringHelper.getString(""),
                                StringHelper.getString(""),
                        },
                        permission
                )) {
            return this.isGranted(context, StringHelper.getString(""));
        } else {
            return super.isGrantedWithFallback(context, permission, forceGet);
        }
    }

}
