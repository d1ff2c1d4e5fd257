package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * Base of the permission checkers (PermissionIntentProvider and the classes over it): whether a permission is granted
 * or permanently denied, and the settings page that grants it. The subclasses handle the special permissions and hand
 * the others down here.
 */
public class IntentResolver {

    public Intent getSettingsIntent(@NonNull Context context, @NonNull String permission) {
        return IntentFactory.getAppDetailsIntent(context);
    }

    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isGrantedWithFallback(@NonNull Context context, @NonNull String permission, boolean forceGet) {
        return isGranted(context, permission);
    }

    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        return !isGranted(activity, permission) && !PermissionUtils.shouldShowRationale(activity, permission);
    }
}
