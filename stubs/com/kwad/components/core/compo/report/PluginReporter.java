// Stand-in for the ad SDK's plug-in load reporter: there is no ad server here, so each step is written to the log only
package com.kwad.components.core.compo.report;

import com.kwad.sdk.core.log.Logger2;

/**
 * Each method joins the scene, a step word and its arguments, with spaces between, into one debug
 * line under the shared tag; reportError puts code and error ahead of duration.
 */
public final class PluginReporter {
    private static final String TAG = "PluginReporter";

    private PluginReporter() {
    }

    public static void reportInitStart(String scene, long duration) {
        Logger2.d(TAG, scene + " init start " + duration);
    }

    public static void reportInstantiateStart(String scene, long duration) {
        Logger2.d(TAG, scene + " instantiate start " + duration);
    }

    public static void reportStarted(String scene, long duration, String message) {
        Logger2.d(TAG, scene + " started " + duration + " " + message);
    }

    public static void reportPrepared(String scene, long duration, String message) {
        Logger2.d(TAG, scene + " prepared " + duration + " " + message);
    }

    public static void reportInstalled(String scene, long duration, String message) {
        Logger2.d(TAG, scene + " installed " + duration + " " + message);
    }

    public static void reportFinished(String scene, long duration, int downloadMode) {
        Logger2.d(TAG, scene + " finished " + duration + " " + downloadMode);
    }

    public static void reportLoadSuccess(String scene, long duration, int downloadMode) {
        Logger2.d(TAG, scene + " loaded " + duration + " " + downloadMode);
    }

    public static void reportError(String scene, long duration, int code, String error, String message) {
        Logger2.d(TAG, scene + " error " + code + " " + error + " " + duration + " " + message);
    }
}
