// Stand-in for the ad SDK's app info helper (obfuscated name): the app's version name.
package com.kwad.sdk.utils;

import android.content.Context;

public final class m {
    private m() {
    }

    public static String cb(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
