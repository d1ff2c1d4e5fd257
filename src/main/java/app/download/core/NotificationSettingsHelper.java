/*
 * Builds an intent for this app's notification settings and checks whether notifications are
 * enabled. On Android 8 and later the intent carries the package name, and on earlier versions it
 * also carries the app's uid. If PermissionUtils reports that the built intent is unavailable, the
 * app-details intent from IntentFactory is returned instead.
 */
package app.download.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public final class NotificationSettingsHelper {
    public static final String DECODED_STRING = StringHelper.getString("");

    public static Intent getNotificationSettingsIntent(@NonNull Context context) {
        Intent intent;
        if (AdUtils.isAndroid8OrLater()) {
            intent = new Intent(StringHelper.getString(""));
            intent.putExtra(StringHelper.getString(""), context.getPackageName());
        } else {
            intent = new Intent();
            intent.setAction(StringHelper.getString(""));
            intent.putExtra(StringHelper.getString(""), context.getPackageName());
            intent.putExtra(StringHelper.getString(""), context.getApplicationInfo().uid);
        }
        // Fall back to another intent when this one cannot be handled.
        if (!PermissionUtils.isIntentAvailable(context, intent)) {
            intent = IntentFactory.getAppDetailsIntent(context);
        }
        return intent;
    }

    public static boolean areNotificationsEnabled3(@NonNull Context context) {
        // Reads the current app-level setting from NotificationManager on each call, without
        // caching.
        NotificationManager notification = context.getSystemService(NotificationManager.class);
        return notification.areNotificationsEnabled();
    }
}
