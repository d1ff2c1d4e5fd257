/*
 * Only logs a debug message that includes the given activity.
 */
package app.download.core;

import android.app.Activity;

public final class SplashPreloader {

    public static void preload(Activity activity) {
        AppLog.logDebugMessage(StringHelper.getString("") + activity);
    }
}
