// Stand-in for the ad SDK's plug-in download timing reporter: there is no ad server here, so each step is written to the log only
package com.kwad.components.core.compo.report;

import com.kwad.sdk.core.log.Logger2;

public final class PluginTimingReporter {
    private static final String TAG = "PluginTimingReporter";

    private PluginTimingReporter() {
    }

    public static void reportRequested(String scene, long duration, String message) {
        Logger2.d(TAG, scene + " requested " + duration + " " + message);
    }

    public static void reportDownloaded(String scene, long duration, long downloadTime, String message) {
        Logger2.d(TAG, scene + " downloaded " + duration + " " + downloadTime + " " + message);
    }

    public static void reportFailed(String scene, long duration, int code, String message, String error) {
        Logger2.d(TAG, scene + " failed " + code + " " + duration + " " + message + " " + error);
    }
}
