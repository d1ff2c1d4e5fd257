package app.download.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PermissionHandler {

    /**
     * Handle denied permissions
     *
     * @param activity                 Activity
     * @param allPermissions           all permissions
     * @param deniedPermissions        denied permissions
     * @param hasAlwaysDeniedPermission whether there are permissions denied permanently
     * @param callback                 callback
     */
    default void handleDenied(@NonNull Activity activity, @NonNull List<String> allPermissions,
                              @NonNull List<String> deniedPermissions, boolean hasAlwaysDeniedPermission,
                              @Nullable PermissionCallback2 callback) {
        if (callback == null) return;
        callback.onPermissionsGranted(deniedPermissions, hasAlwaysDeniedPermission);
    }

}
