// Stand-in for the ad SDK's context inspector: it wraps no contexts here, so contexts pass through unchanged and its marks only go to the log
package com.kwad.sdk.utils;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.core.log.Logger2;

public final class AdStateSource {
    private AdStateSource() {
    }

    public static boolean isWrappedContext(Context context) {
        return false;
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static Context unwrapContextIfNeed(Context context) {
        return context;
    }

    public static Context unwrapApplicationContext(Context context) {
        return context;
    }

    public static Context unwrapOnce(Context context) {
        return context;
    }

    public static void onDestroy(Activity activity) {
    }

    public static void markState(String key, String value) {
        Logger2.d("AdStateSource", key + " " + value);
    }

    public static void trace(String key, String value) {
        Logger2.d("AdStateSource", key + " " + value);
    }
}
