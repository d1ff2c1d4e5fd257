/*
 * Checks the start of the app and its main screen, each up to where it stops. openLauncher builds
 * the splash from the launcher intent and returns what its setup throws. root and passes reduce a
 * failure to its innermost cause and look for a class and method among its frames. The
 * config-callback test depends on static state: it clears the preferences, calls Consent.give to
 * act as a later run, and calls Consent.forget at the end.
 */
package com.dl.leidian.loud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dl.leidian.loud.speaker.ui.act.MainActivity;
import com.dl.leidian.loud.speaker.ui.act.SplashActivity;
import com.dl.leidian.loud.speaker.ui.act.VoiceVipGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.download.core.AppInitializer;
import app.download.core.LoudnessController;
import app.download.core.Prefs;
import app.download.core.PrivacyRemindDialog;
import app.download.core.StringHelper;

/**
 * The start and the main screen, from the launcher as far as the program goes: each stops where a hidden string
 * (StringHelper.getString returns "") is used as a URL, a colour or a system service name, and
 * the steps after each stop are run from where the program joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the exception that the splash's setup throws; the test fails if setup completes.
     */
    private static Throwable openLauncher() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        } catch (RuntimeException e) {
            return e;
        }
        fail("the start went past its hidden-string stop");
        return null;
    }

    /** The innermost cause, and whether the given class.method is on its path. */
    private static Throwable root(Throwable e) {
        // Follows getCause down to the innermost throwable; the self check ends the loop at a
        // throwable that is its own cause.
        while (e.getCause() != null && e.getCause() != e) {
            e = e.getCause();
        }
        return e;
    }

    /**
     * Scans only the given throwable's own frames, so callers pass it the root.
     */
    private static boolean passes(Throwable e, String className, String method) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().equals(className) && frame.getMethodName().equals(method)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstRunAsksForTheServerTimeAndStopsAtItsHiddenUrlBeforeAskingConsent() {
        // The initializer stays off both before and after the stop, and no dialog is registered,
        // so the stop comes before any consent prompt.
        assertFalse(AppInitializer.enabled);
        Throwable stop = root(openLauncher());

        // The frames asserted below give the path: initWidgets calls fetchConfig, which calls
        // buildGetRequest, where the index error is thrown.
        assertTrue(stop instanceof StringIndexOutOfBoundsException);
        assertTrue(passes(stop, "app.download.core.HttpRequestFactory", "buildGetRequest"));
        assertTrue(passes(stop, "app.download.core.AdConfigManager2", "fetchConfig"));
        assertTrue(passes(stop, "com.dl.leidian.loud.speaker.ui.act.SplashActivity", "initWidgets"));
        assertFalse(AppInitializer.enabled);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void consentDialogStopsAtItsHiddenColour() {
        // get() without lifecycle calls only constructs the activity, which is enough to serve as
        // the dialog's context.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        try {
            PrivacyRemindDialog.show(splash, null);
            fail("the consent dialog went past its hidden colour");
        } catch (RuntimeException stop) {
            assertTrue(passes(stop, "android.graphics.Color", "parseColor"));
            assertTrue(passes(stop, "app.download.core.PrivacyRemindDialog", "<init>"));
        }
        // No dialog is recorded, because its constructor threw before it could be shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void configCallbackSendsAFirstRunToTheVipGuideAndARunWithSavedConsentToMain() {
        // commit() writes synchronously, so the next read already sees the emptied preferences.
        Prefs.prefs.edit().clear().commit(); // a new install (the preferences outlive a test in a static)
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).get();
        // Without consent, the start is queued at once, with no looper idle needed.
        SplashActivity.bootstrap(first, 2000L);
        // no consent saved: ads are blocked (Prefs.java:599-607), so it goes straight on as a first open
        assertEquals(VoiceVipGuideActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // give() runs App.onCreate again, and that call is what turns the initializer on.
        Consent.give();
        assertTrue(AppInitializer.enabled);
        ActivityController<SplashActivity> later = Robolectric.buildActivity(SplashActivity.class);
        // of() swallows the setup's stop, and fails if there is none, which leaves a created
        // activity for bootstrap to act on.
        HiddenStringStop.of(later::setup);
        SplashActivity.bootstrap(later.get(), 2000L);
        // With consent, nothing is queued yet; the start appears only after two seconds of
        // simulated time, matching the 2000 ms handed to bootstrap.
        assertNull(shadowOf(later.get()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(later.get()).getNextStartedActivity().getComponent().getClassName());
        // the splash's first-run flag shares the consent's hidden key (SplashActivity.kt:213)
        assertFalse(Prefs.getBoolean(StringHelper.getString(""), true));
        Consent.forget();
    }

    @Test
    public void mainScreenSetsUpLoudnessUntilTheHiddenAudioServiceName() {
        Throwable stop;
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            fail("the main screen went past its hidden-string stop");
            // fail throws an AssertionError, which this catch does not take; the return only makes
            // stop definitely assigned for the compiler.
            return;
        } catch (RuntimeException e) {
            stop = root(e);
        }

        // The singleton holds the application context but no audio manager, so setup reached
        // getInstance and set its context before failing.
        assertTrue(stop instanceof NullPointerException);
        assertTrue(passes(stop, "com.dl.leidian.loud.speaker.ui.act.MainActivity", "initWidgets"));
        LoudnessController loudness = LoudnessController.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), loudness.context);
        assertNull(loudness.audioManager);
    }
}
