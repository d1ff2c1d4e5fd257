/*
 * Resets and restores the static consent flag and SDK start state, so that a test can act as a
 * first run or as a later run that already has consent.
 */
package com.dl.leidian.loud;

import org.robolectric.RuntimeEnvironment;

import app.download.core.AppInitializer;
import app.download.core.Prefs;
import app.download.core.SdkState;
import app.download.core.StringHelper;

/** The saved privacy consent, the SDK flag and the SDK state sit in statics that outlive a test. */
public final class Consent {

    private Consent() {
    }

    /** Saves consent and starts the app again, as a later run does (a new process: no earlier SDK state). */
    public static void give() {
        // Clearing both fields before onCreate makes the app's start path run as in a fresh
        // process, instead of finding the state an earlier test left behind.
        SdkState.appContext = null;
        SdkState.initConfig = null;
        Prefs.putBoolean(StringHelper.getString(""), true);
        ((App) RuntimeEnvironment.getApplication()).onCreate();
    }

    /**
     * The reverse of give(): it stores the consent as false, turns the initializer off and clears
     * the SDK state, so later tests start again as a first run.
     */
    public static void forget() {
        Prefs.putBoolean(StringHelper.getString(""), false);
        AppInitializer.enabled = false;
        SdkState.appContext = null;
        SdkState.initConfig = null;
    }
}
