/*
 * Decides grant status, permanent denial and the settings screen for four permission names, each
 * matched through PermissionUtils.equalsPermission against names from StringHelper. For each name,
 * the checks used depend on the AdUtils version gates. isGranted and isPermanentlyDenied share the
 * same four-way branching, and any unmatched name goes to PermissionIntentProvider.
 * isPermissionGrantedForTarget is used by both methods and calls isGranted in turn for some cases.
 * getSettingsIntent customises only one name.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;

/**
 * 存储权限助手实现
 */
public class StoragePermissionHelper extends PermissionIntentProvider {

    @Override
    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            // The version gates run newest first, so a device where isAndroid11OrLater holds never
            // reaches the legacy-storage test; there, only Environment.isExternalStorageManager
            // counts.
            if (AdUtils.isAndroid11OrLater()) {
                return Environment.isExternalStorageManager();
            } else if (AdUtils.isAndroid10OrLater() && !Environment.isExternalStorageLegacy()) {
                // When isAndroid10OrLater holds and external storage is not legacy, the result is
                // not granted, with no runtime check.
                return false;
            } else {
                // Otherwise, two runtime permissions must both be granted.
                return context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED
                        && context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
            }
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            // Second name: where isAndroid10OrLater holds, both isPermissionGrantedForTarget and a
            // runtime check must pass; earlier releases check a single permission.
            if (AdUtils.isAndroid10OrLater()) {
                return this.isPermissionGrantedForTarget(context)
                        && context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
            } else {
                return context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
            }
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            // Third name: where isAndroid10OrLater holds, the requested name itself is checked;
            // otherwise a name from StringHelper is checked.
            if (AdUtils.isAndroid10OrLater()) {
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                return context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
            }
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (AdUtils.isAndroid10OrLater()) {
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                // Fourth name: below the isAndroid10OrLater gate, it counts as granted without any
                // check.
                return true;
            }
        } else {
            return super.isGranted(context, permission);
        }
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        // In this method the first branch is never reported as permanently denied.
        if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            return false;
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            // The runtime branches follow one rule: a granted permission is not permanently
            // denied, and otherwise the denial is permanent when shouldShowRationale returns
            // false.
            if (AdUtils.isAndroid10OrLater()) {
                // Another permission is checked first; if it is not granted, its rationale decides
                // instead of the requested one's.
                if (activity.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED) {
                    if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                    return !PermissionUtils.shouldShowRationale(activity, permission);
                }
                return !PermissionUtils.shouldShowRationale(activity, StringHelper.getString(""));
            } else {
                if (activity.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
                return !PermissionUtils.shouldShowRationale(activity, StringHelper.getString(""));
            }
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (AdUtils.isAndroid10OrLater()) {
                // If isPermissionGrantedForTarget fails here, the answer is false and no rationale
                // is consulted.
                if (this.isPermissionGrantedForTarget(activity)) {
                    if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                    return !PermissionUtils.shouldShowRationale(activity, permission);
                }
                return false;
            } else {
                if (activity.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
                return !PermissionUtils.shouldShowRationale(activity, StringHelper.getString(""));
            }
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (AdUtils.isAndroid10OrLater()) {
                if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
                return !PermissionUtils.shouldShowRationale(activity, permission);
            } else {
                // Below the isAndroid10OrLater gate, this name is never permanently denied.
                return false;
            }
        }
        // Reached only by names that match none of the four branches, since each branch returns.
        return super.isPermanentlyDenied(activity, permission);
    }

    @Override
    public Intent getSettingsIntent(@NonNull Context context, @NonNull String requestPermission) {
        if (PermissionUtils.equalsPermission(requestPermission, StringHelper.getString(""))) {
            // Where isAndroid11OrLater is false, the app details screen is returned directly.
            if (!AdUtils.isAndroid11OrLater()) {
                return IntentFactory.getAppDetailsIntent(context);
            }

            // 兼容 Android 11 适配方案
            Intent intent = new Intent(StringHelper.getString(""));
            // Points the first intent at this app through its package URI.
            intent.setData(PermissionUtils.getPackageUri(context));
            // If nothing handles the package-specific intent, it is replaced by one with no data
            // attached.
            if (!PermissionUtils.isIntentAvailable(context, intent)) {
                intent = new Intent(StringHelper.getString(""));
            }
            // The replacement is checked again, so app details is the last resort when neither
            // intent resolves.
            if (!PermissionUtils.isIntentAvailable(context, intent)) {
                intent = IntentFactory.getAppDetailsIntent(context);
            }
            return intent;
        } else {
            return super.getSettingsIntent(context, requestPermission);
        }
    }

    /**
     * True when the app holds the permission that fits its device and target SDK: with
     * isAndroid13OrLater and target 33 or higher, or with isAndroid11OrLater and target 30 or
     * higher, either of two permissions is enough, the second checked through isGranted; otherwise
     * one permission alone decides.
     */
    public final boolean isPermissionGrantedForTarget(Context context) {
        if (AdUtils.isAndroid13OrLater() && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            return PermissionUtils.hasPermission(context, StringHelper.getString("")) ||
                    isGranted(context, StringHelper.getString(""));
        } else if (AdUtils.isAndroid11OrLater() && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
            // Reached by a device that passes isAndroid11OrLater but fails the first test; for
            // example, a target of 31 on a device passing isAndroid13OrLater lands here, while a
            // target of 29 always falls to the last branch.
            return PermissionUtils.hasPermission(context, StringHelper.getString("")) ||
                    isGranted(context, StringHelper.getString(""));
        } else {
            // Fallback for devices below these gates or lower targets: holding a single permission
            // is enough.
            return PermissionUtils.hasPermission(context, StringHelper.getString(""));
        }
    }
}
