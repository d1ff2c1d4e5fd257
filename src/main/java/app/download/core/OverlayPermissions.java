package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;

/**
 * Helpers for checking and opening the overlay permission settings.
 */
public final class OverlayPermissions {
    public static final String OVERLAY_ACTION = StringHelper.getString("");

    /**
     * Returns an intent that opens the overlay permission settings for this application.
     *
     * @param context Context to be used for accessing the package data.
     * @return An intent to launch the settings UI.
     */
    public static Intent getOverlayIntent(@NonNull Context context) {
        if (AdUtils.isAndroid11OrLater() && SystemPropertyUtil.isPropertySet()
                && SystemPropertyUtil.checkBooleanProperty()) {
            final Intent appSettings = IntentFactory.createPrimaryIntent(context);
            final Intent fallbackAppSettings = IntentFactory.getAppDetailsIntent(context);
            return ActivityStarter.combine(appSettings, fallbackAppSettings);
        }
        final Intent overlaySettings = new Intent(StringHelper.getString(""));
        overlaySettings.setData(PermissionUtils.getPackageUri(context));
        if (PermissionUtils.isIntentAvailable(context, overlaySettings)) {
            return overlaySettings;
        }
        return IntentFactory.getAppDetailsIntent(context);
    }

    /**
     * Check whether the calling package is able to draw overlays in other apps.
     *
     * @param context Context to be used for accessing the app settings.
     * @return {@code true} if the calling package can draw overlays in other apps.
     */
    public static boolean canDrawOverlay(@NonNull Context context) {
        return Settings.canDrawOverlays(context);
    }
}
