/*
 * Decides, per permission name and Android release, whether a permission counts as granted or as
 * permanently denied, and which settings screen to open for it. Each override compares the
 * requested name against names from StringHelper. For a matched name, it checks either a
 * StringHelper name or a helper on older releases, and the requested name itself on newer ones.
 * Names it does not match go to StoragePermissionHelper. isGrantedWithFallback reuses isGranted
 * for one name on Android 13+ devices when the app targets 33 or higher, and isGranted calls
 * canScheduleExactAlarm for one name on Android 12+.
 */
package app.download.core;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Each override handles certain permission names itself and ends by delegating to the superclass,
 * so the base behaviour stays the default for every other name.
 */
public class ExtendedPermissionChecker extends StoragePermissionHelper {

    /**
     * The tests are separate if statements rather than else-ifs, but a matched branch returns on
     * every path, so a later test runs only when earlier names did not match. The Android 13 block
     * is the exception: it falls through when the target SDK is below 33 or neither of its two
     * names matches.
     */
    @Override
    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (!AdUtils.isAndroid13OrLater()) { // Android 13 以下
                return context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
            } else {
                // On Android 13+ both the StringHelper name and the requested permission must be
                // granted; a grant of only one yields false.
                return (context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED)
                        && (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        } if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (!AdUtils.isAndroid13OrLater()) { // Android 13 以下
                // Below 13 this name's result comes from
                // NotificationSettingsHelper.areNotificationsEnabled3 rather than from a
                // checkSelfPermission call.
                return NotificationSettingsHelper.areNotificationsEnabled3(context);
            } else { // Android 13+
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
        } if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (!AdUtils.isAndroid13OrLater()) { // Android 13 以下
                return context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
            } else { // Android 13+
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
        } if (PermissionUtils.containsPermission(new String[]{StringHelper.getString(""), StringHelper.getString(""),
                StringHelper.getString("")}, permission)) {
            // For any of the three listed names, older releases all check the same StringHelper
            // expression, while 13+ checks the exact name that was asked for.
            if (!AdUtils.isAndroid13OrLater()) { // Android 13 以下
                return context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
            } else { // Android 13+
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
        } if (AdUtils.isAndroid13OrLater()) { // Android 13+
            // Both conditions are needed: on a 13+ device, an app targeting below 33 skips this
            // block and reaches the later chain, which ends in the superclass.
            if (context.getApplicationInfo().targetSdkVersion >= 33) {
                // 以 Android 13 或更高的版本为目标版本
                if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
                    // In this configuration this name is reported as granted without any check.
                    return true;
                } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
                    // 以下3个权限都需要授权
                    return (context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED)
                            && (context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED)
                            && (context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED);
                }
            }
        } if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            // The exact-alarm state is read only on Android 12+, which meets
            // canScheduleExactAlarm's API 31 requirement; earlier releases report true.
            return AdUtils.isAndroid12OrLater() ? canScheduleExactAlarm(context) : true;
        } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (!AdUtils.isAndroid12OrLater()) { // < Android 12
                return context.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
            } else {
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
        } else if (PermissionUtils.containsPermission(new String[]{StringHelper.getString(""), StringHelper.getString("")},
                permission)) {
            // Below 12 these two names count as granted without any check.
            if (!AdUtils.isAndroid12OrLater()) { // < Android 12
                return true;
            } else {
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
        } else {
            // Every name not matched above is decided by StoragePermissionHelper, including the
            // two names from the 13+ block when the target SDK is below 33.
            return super.isGranted(context, permission);
        }
    }

    /**
     * Only on an Android 13+ device with targetSdkVersion 33 or higher does one name bypass the
     * superclass and use this class's isGranted. For example, a 13 device with an app targeting 32
     * always goes to super. isSpecial is passed through unchanged.
     */
    @Override
    public boolean isGrantedWithFallback(@NonNull Context context, @NonNull String permission, boolean isSpecial) {
        if (!AdUtils.isAndroid13OrLater()
                || context.getApplicationInfo().targetSdkVersion < 33) {
            return super.isGrantedWithFallback(context, permission, isSpecial);
        } else {
            // 目标版本大于或等于 33 的情况
            if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
                return isGranted(context, permission);
            } else {
                return super.isGrantedWithFallback(context, permission, isSpecial);
            }
        }
    }

    /**
     * Permanent denial is computed throughout as !(granted || shouldShowRationale). For example,
     * granted gives false, refused with a rationale still to show gives false, and refused with no
     * rationale gives true. The branch order mirrors isGranted.
     */
    @Override
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (!AdUtils.isAndroid13OrLater()) { // Android 13 以下
                return !((activity.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED)
                        || PermissionUtils.shouldShowRationale(activity, StringHelper.getString("")));
            } else { // Android 13+
                // On 13+ the StringHelper name is judged first. If it is not granted, its
                // rationale alone decides, and the requested permission is examined only after
                // that one is granted.
                if ((activity.checkSelfPermission(StringHelper.getString("")) != PackageManager.PERMISSION_GRANTED)) {
                    return !PermissionUtils.shouldShowRationale(activity, StringHelper.getString(""));
                } else {
                    return !((activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                            || PermissionUtils.shouldShowRationale(activity, permission));
                }
            }
        } if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (!AdUtils.isAndroid13OrLater()) { // Android 13 以下
                // Below 13 this name is never reported as permanently denied, in line with
                // isGranted using a settings helper for it there.
                return false;
            } else {
                return !((activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                        || PermissionUtils.shouldShowRationale(activity, permission));
            }
        } if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (!AdUtils.isAndroid13OrLater()) { // Android 13 以下
                return !((activity.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED)
                        || PermissionUtils.shouldShowRationale(activity, StringHelper.getString("")));
            } else {
                return !((activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                        || PermissionUtils.shouldShowRationale(activity, permission));
            }
        } if (PermissionUtils.containsPermission(new String[]{StringHelper.getString(""), StringHelper.getString(""),
                StringHelper.getString("")}, permission)) {
            if (!AdUtils.isAndroid13OrLater()) { // Android 13 以下
                return !((activity.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED)
                        || PermissionUtils.shouldShowRationale(activity, StringHelper.getString("")));
            } else { // Android 13+
                return !((activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                        || PermissionUtils.shouldShowRationale(activity, permission));
            }
        } if (AdUtils.isAndroid13OrLater()) { // Android 13+
            // With target 33+, the second name counts as permanently denied only when each of the
            // three StringHelper names is neither granted nor showing a rationale.
            if (activity.getApplicationInfo().targetSdkVersion >= 33) {
                // 以 Android 13 或更高的版本为目标版本
                if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
                    // This matches isGranted returning true for this name, so it is never reported
                    // as denied here.
                    return false;
                } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
                    // 包含以下3个权限，授权其中一个即可
                    return !(((activity.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED)
                                    || PermissionUtils.shouldShowRationale(activity, StringHelper.getString("")))
                                    || ((activity.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED)
                                    || PermissionUtils.shouldShowRationale(activity, StringHelper.getString("")))
                                    || ((activity.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED)
                                    || PermissionUtils.shouldShowRationale(activity, StringHelper.getString(""))));
                }
            }
        } if (!PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            // The enclosing test excludes one name, which goes to the final else and gets false;
            // every other name continues into this chain.
            if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
                if (!AdUtils.isAndroid12OrLater()) { // Android 12 以下
                    return !((activity.checkSelfPermission(StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED)
                            || PermissionUtils.shouldShowRationale(activity, StringHelper.getString("")));
                } else {
                    return !((activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                            || PermissionUtils.shouldShowRationale(activity, permission));
                }
            } else if (PermissionUtils.containsPermission(new String[]{StringHelper.getString(""),
                    StringHelper.getString("")}, permission)) {
                if (!AdUtils.isAndroid12OrLater()) { // Android 12 以下
                    // Below 12 these two names are never permanently denied, in line with
                    // isGranted returning true for them there.
                    return false;
                }
                return !((activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                        || PermissionUtils.shouldShowRationale(activity, permission));
            } else if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))
                    && activity.getApplicationInfo().targetSdkVersion >= 31) {
                // 以 Android 12 或更高的版本为目标版本，必须进行以下判断
                if ((activity.checkSelfPermission(StringHelper.getString("")) != PackageManager.PERMISSION_GRANTED)
                        && (activity.checkSelfPermission(StringHelper.getString("")) != PackageManager.PERMISSION_GRANTED)) {
                    // When neither of the two StringHelper names is granted, denial requires that
                    // neither shows a rationale. Once either one is granted, the requested
                    // permission is judged on its own.
                    return !(PermissionUtils.shouldShowRationale(activity, StringHelper.getString(""))
                            || PermissionUtils.shouldShowRationale(activity, StringHelper.getString("")));
                } else {
                    return !((activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                            || PermissionUtils.shouldShowRationale(activity, permission));
                }
            } else {
                // Remaining names reach the superclass here, as does the name above when the
                // target SDK is below 31.
                return super.isPermanentlyDenied(activity, permission);
            }
        } else {
            return false;
        }
    }

    /**
     * One name gets NotificationSettingsHelper's intent and another gets an action-based intent on
     * 12+. Everything else gets the superclass's choice.
     */
    @Override
    public Intent getSettingsIntent(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            return NotificationSettingsHelper.getNotificationSettingsIntent(context);
        } if (PermissionUtils.equalsPermission(permission, StringHelper.getString(""))) {
            if (!AdUtils.isAndroid12OrLater()) {
                return IntentFactory.getAppDetailsIntent(context);
            } else { // Android 12+
                // The intent carries this app's package URI, so the screen it opens is about this
                // app.
                Intent intent = new Intent(StringHelper.getString(""));
                intent.setData(PermissionUtils.getPackageUri(context));
                // If isIntentAvailable reports that no handler exists, IntentFactory's generic
                // app-details intent is returned instead.
                return !PermissionUtils.isIntentAvailable(context, intent)
                        ? IntentFactory.getAppDetailsIntent(context) : intent;
            }
        }
        return super.getSettingsIntent(context, permission);
    }

    /**
     * Calls AlarmManager.canScheduleExactAlarms, which exists only from API 31, so callers must
     * check the release first, as isGranted does.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    public static boolean canScheduleExactAlarm(@NonNull Context context) {
        return context.getSystemService(AlarmManager.class).canScheduleExactAlarms();
    }
}
