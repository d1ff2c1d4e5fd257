/*
 * Extends the base permission resolver with special handling for two permissions, whose settings
 * intent and granted check come from dedicated helpers rather than the parent. Any other
 * permission falls through to the parent. isPermanentlyDenied returns false on every path,
 * whatever permission is given.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class IntentResolver2 extends IntentResolver {
    @Override
    public Intent getSettingsIntent(@NonNull Context ctx, @NonNull String perm) {
        // Permissions are matched through PermissionUtils.equalsPermission in this order, and the
        // first match wins.
        if (PermissionUtils.equalsPermission(perm, StringHelper.getString(""))) {
            return NotificationSettingsHelper.getNotificationSettingsIntent(ctx);
        } else if (PermissionUtils.equalsPermission(perm, StringHelper.getString(""))) {
            return ServiceUtils.resolveSettingsIntent(ctx);
        }
        return super.getSettingsIntent(ctx, perm);
    }

    @Override
    public boolean isPermanentlyDenied(@NonNull Activity act, @NonNull String perm) {
        if (PermissionUtils.equalsPermission(perm, StringHelper.getString(""))) {
            return false;
        } else if (PermissionUtils.equalsPermission(perm, StringHelper.getString(""))) {
            // Matched, but no request is made
        } else if (PermissionUtils.equalsPermission(perm, StringHelper.getString(""))) {
            // Matched, but no request is made
        }
        return false;
    }

    @Override
    public boolean isGranted(@NonNull Context ctx, @NonNull String perm) {
        // Each matched permission is answered by its helper's check, and the rest go to the
        // parent.
        if (PermissionUtils.equalsPermission(perm, StringHelper.getString(""))) {
            return NotificationSettingsHelper.areNotificationsEnabled3(ctx);
        } else if (PermissionUtils.equalsPermission(perm, StringHelper.getString(""))) {
            return ServiceUtils.isServiceEnabled(ctx);
        }
        return super.isGranted(ctx, perm);
    }
}
