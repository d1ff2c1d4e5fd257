/*
 * Answers permission questions for the IntentResolver base: whether a permission is granted,
 * whether it is permanently denied, and which settings screen to open for it. Permissions accepted
 * by LookupTables.isListed take one branch, and individual permissions matched with
 * PermissionUtils.equalsPermission get dedicated checks. Those checks use overlay, settings-write,
 * notification-policy, battery-optimization and float-permission helpers. Anything left unmatched
 * falls back to checkSelfPermission or to the superclass.
 */
package app.download.core;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;

public class PermissionHelper3 extends IntentResolver {
    @Override
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        // For listed permissions this method returns false in every case; four of them return at
        // once, and the rest still run the superclass check first.
        if (LookupTables.isListed(permission)) {
            if (PermissionUtils.containsPermission(new String[]{StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")}, permission)) {
                return false;
            }
            super.isPermanentlyDenied(activity, permission);
            return false;
        } else {
            if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
                // When PermissionHelper2 reports overlay enabled, the answer comes from a related
                // runtime permission instead of the one asked about.
                if (PermissionHelper2.isOverlayPermissionEnabled(activity)) {
                    boolean granted = activity.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
                    if (!granted) {
                        // Permanently denied means not granted and no rationale to show, the usual
                        // sign that the user declined further prompts.
                        return !granted && !PermissionUtils.shouldShowRationale(activity, StringHelper.getString(""));
                    }
                    return false;
                } else {
                    // Otherwise it counts as permanently denied only when the property is set, app
                    // ops are available, the boolean property holds and float permission is
                    // missing.
                    if (SystemPropertyUtil.isPropertySet()
                            && PermissionHelper2.isAppOpsAvailable()
                            && SystemPropertyUtil.checkBooleanProperty()) {
                        return !PermissionHelper2.hasFloatPermission(activity);
                    }
                    return false;
                }
            }
            // Generic case: not granted and no rationale to show.
            return activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED && !PermissionUtils.shouldShowRationale(activity, permission);
        }
    }

    @Override
    public boolean isGranted(@NonNull Context context, @NonNull String permission) {

        // Listed permissions are answered by the matching system API rather than
        // checkSelfPermission, because they are special grants, not runtime permissions.
        if (LookupTables.isListed(permission)) {
            if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
                return OverlayPermissions.canDrawOverlay(context);
            }

            if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
                return Settings.System.canWrite(context);
            }

            if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
                // Notification policy access is a per-app grant held by NotificationManager.
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                return notificationManager.isNotificationPolicyAccessGranted();
            }

            if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
                PowerManager powerManager = context.getSystemService(PowerManager.class);
                // Battery optimization exemption is checked for this app's own package name.
                return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
            }

            // Listed permissions with no dedicated check go to the superclass.
            return super.isGranted(context, permission);
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            // For this unlisted permission, PermissionHelper2's float permission check decides.
            return PermissionHelper2.hasFloatPermission(context);
        }  else {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public boolean isGrantedWithFallback(@NonNull Context context, @NonNull String permission, boolean defaultValue) {
        // This permission skips the fallback and always gets a real isGranted answer; all others
        // pass defaultValue to the superclass.
        if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            return isGranted(context, permission);
        }
        return super.isGrantedWithFallback(context, permission, defaultValue);
    }

    @Override
    public Intent getSettingsIntent(@NonNull Context context, @NonNull String permission) {
        // Each matched permission maps to its own settings screen; unmatched ones use the
        // superclass intent.
        if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            return PermissionHelper2.buildSettingsIntent(context);
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            return OverlayPermissions.getOverlayIntent(context);
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            Intent intent = new Intent(StringHelper.getString(""));
            intent.setData(PermissionUtils.getPackageUri(context));
            // If no activity can handle the package-specific intent, the app details screen is
            // returned instead.
            return !PermissionUtils.isIntentAvailable(context, intent) ? IntentFactory.getAppDetailsIntent(context) : intent;
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            Intent intent;
            // When AdUtils.isAndroid10OrLater holds, a package-specific intent is built first.
            if (AdUtils.isAndroid10OrLater()) {
                intent = new Intent(StringHelper.getString(""));
                intent.setData(PermissionUtils.getPackageUri(context));

                if (SystemPropertyUtil.checkReflectiveProperty()
                        || SystemPropertyUtil.containsAnyKeyword(
                        SystemPropertyUtil.getBrand(),
                        SystemPropertyUtil.getManufacturer(),
                        SystemPropertyUtil.romKeywords
                )) {
                    // On devices matched by the reflective property or by brand or manufacturer
                    // against romKeywords, the intent is replaced, dropping the package data set
                    // above.
                    intent = new Intent(StringHelper.getString(""));
                }
            } else {
                intent = new Intent(StringHelper.getString(""));
            }
            return !PermissionUtils.isIntentAvailable(context, intent) ? IntentFactory.getAppDetailsIntent(context) : intent;
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            Intent intent = new Intent(StringHelper.getString(""));
            intent.setData(PermissionUtils.getPackageUri(context));
            // This is a two-step fallback: the package-specific intent, then a general action, and
            // finally the app details screen when neither resolves.
            if (!PermissionUtils.isIntentAvailable(context, intent)) {
                intent = new Intent(StringHelper.getString(""));
            }
            return !PermissionUtils.isIntentAvailable(context, intent) ? IntentFactory.getAppDetailsIntent(context) : intent;
        }
        return super.getSettingsIntent(context, permission);
    }
}
