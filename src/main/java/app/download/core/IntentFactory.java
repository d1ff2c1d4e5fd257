package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.List;

/**
 * Settings pages a permission request sends the user to when the permission can't be asked for in a dialog.
 */
public final class IntentFactory {

    /** The app's own details page in the system settings, where every permission can be granted. */
    public static Intent getAppDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(PermissionUtils.getPackageUri(context));
        if (!PermissionUtils.isIntentAvailable(context, intent)) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }
        return intent;
    }

    /** The page for several permissions at once: the app's details page, which lists them all. */
    public static Intent createForPermissions(Context context, List<String> permissions) {
        return getAppDetailsIntent(context);
    }

    /** The page where the permissions of this app are edited; the details page holds them. */
    public static Intent getPermissionPageIntent(Context context) {
        return getAppDetailsIntent(context);
    }

    /** The first page tried for the overlay permission: the permission page of this app. */
    public static Intent createPrimaryIntent(Context context) {
        return getPermissionPageIntent(context);
    }
}
