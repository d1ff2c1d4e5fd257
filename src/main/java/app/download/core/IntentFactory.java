/*
 * Builds the intent that opens this app's details screen in system settings, falling back to the
 * general settings screen when that intent is not usable. Every other factory method returns this
 * same intent.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.List;

public final class IntentFactory {

    public static Intent getAppDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(PermissionUtils.getPackageUri(context));
        // When PermissionUtils reports the details intent unusable, the general settings intent,
        // which carries no data, replaces it.
        if (!PermissionUtils.isIntentAvailable(context, intent)) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }
        return intent;
    }

    public static Intent createForPermissions(Context context, List<String> permissions) {
        return getAppDetailsIntent(context);
    }

    public static Intent getPermissionPageIntent(Context context) {
        return getAppDetailsIntent(context);
    }

    public static Intent createPrimaryIntent(Context context) {
        return getPermissionPageIntent(context);
    }
}
