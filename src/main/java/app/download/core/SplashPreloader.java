package app.download.core;

import android.app.Activity;

/**
 * Gets the splash ad source ready before AdLoader asks it for an ad.
 */
public final class SplashPreloader {

    public static void preload(Activity activity) {
        AppLog.logDebugMessage(StringHelper.getString("") + activity);
    }
}
