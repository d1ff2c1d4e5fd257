package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Intents for installed packages
 */
public class PackageIntentHelper {

    /** The launch intent of an installed package, or null. */
    public static Intent getLaunchIntentForPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
