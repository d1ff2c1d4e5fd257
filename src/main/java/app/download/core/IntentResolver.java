/*
 * Permission checks built on Context.checkSelfPermission, plus a settings intent taken from
 * IntentFactory.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class IntentResolver {

    public Intent getSettingsIntent(@NonNull Context context, @NonNull String permission) {
        return IntentFactory.getAppDetailsIntent(context);
    }

    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        // Context.checkSelfPermission exists only from API level 23, so this needs a device at
        // that level or higher.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isGrantedWithFallback(@NonNull Context context, @NonNull String permission, boolean forceGet) {
        return isGranted(context, permission);
    }

    /**
     * A permission counts as permanently denied only when it is not granted and PermissionUtils
     * says no rationale should be shown.
     */
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        return !isGranted(activity, permission) && !PermissionUtils.shouldShowRationale(activity, permission);
    }
}
