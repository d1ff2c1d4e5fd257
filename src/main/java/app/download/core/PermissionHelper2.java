/*
 * Decides whether a permission counts as granted and which settings screen to open for it. When
 * SystemPropertyUtil reports its property set, a boolean property chooses between a dedicated page
 * or app-op check and the generic route; otherwise the app details page is used.
 * hasFloatPermission tries the dangerous-level permission check first, then the app-op route, and
 * otherwise reports true.
 */
package app.download.core;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;

public final class PermissionHelper2 {
    /**
     * Looked up as a field on AppOpsManager by reflection and reused as the op name for checkOp.
     */
    public static final String OP_FIELD_NAME = StringHelper.getString("");

    public static Intent buildSettingsIntent(@NonNull Context context) {
        // When the boolean property is false, null is passed as the first candidate, with the app
        // details intent as the second.
        if (SystemPropertyUtil.isPropertySet()) {
            return ActivityStarter.pickAvailable(SystemPropertyUtil.checkBooleanProperty()
                            ? IntentFactory.getPermissionPageIntent(context)
                            : null,
                    IntentFactory.getAppDetailsIntent(context));
        } else {
            return IntentFactory.getAppDetailsIntent(context);
        }
    }

    public static boolean hasFloatPermission(@NonNull Context context) {
        // Uses the runtime permission result when that permission is dangerous-level or the secure
        // setting equals 1; otherwise falls through to the app-op route.
        if (isOverlayPermissionEnabled(context)) {
            return PermissionUtils.checkPermission(context, StringHelper.getString(""));
        } else if (SystemPropertyUtil.isPropertySet() && isAppOpsAvailable()) {
            if (!SystemPropertyUtil.checkBooleanProperty()) {
                // With the property set but false, the permission counts as granted without any
                // check; the same holds at the end when neither route applies.
                return true;
            } else {
                return PermissionUtils.checkOp(context, OP_FIELD_NAME, 10022);
            }
        }
        return true;
    }

    public static boolean isAppOpsAvailable() {
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Field field = appOpsClass.getDeclaredField(OP_FIELD_NAME);
            // getDeclaredField throws instead of returning null, so reaching this line means the
            // field exists.
            return field != null;
        } catch (ClassNotFoundException e) {
            // 如果类不存在，捕获异常并打印堆栈跟踪
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            // 如果字段不存在，捕获异常并打印堆栈跟踪
            e.printStackTrace();
        }
        return false;
    }

    @RequiresApi(23)
    public static boolean isOverlayPermissionEnabled(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PermissionInfo info = packageManager.getPermissionInfo(StringHelper.getString(""), 0);
            if (info != null) {
                // From Android 9 getProtection gives the base level directly, while earlier
                // releases mask protectionLevel with PROTECTION_MASK_BASE to strip the flag bits.
                if (AdUtils.isAndroid9OrLater()) {
                    return info.getProtection() == PermissionInfo.PROTECTION_DANGEROUS;
                } else {
                    return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 捕获 PackageManager.NameNotFoundException 异常并打印堆栈跟踪
            e.printStackTrace();
        }

        // Reached when the permission is unknown or not dangerous-level; only a secure setting of
        // 1 counts, and a missing setting gives false.
        try {
            ContentResolver resolver = context.getContentResolver();
            int setting = Settings.Secure.getInt(resolver, StringHelper.getString(""));
            return setting == 1;
        } catch (Settings.SettingNotFoundException e) {
            // 捕获 Settings.SettingNotFoundException 异常并打印堆栈跟踪
            e.printStackTrace();
        }

        return false;
    }

}
