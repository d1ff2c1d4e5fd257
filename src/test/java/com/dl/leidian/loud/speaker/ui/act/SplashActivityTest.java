/*
 * Exercises the splash's branches under Robolectric from fixed entry points. openLaterRun gives
 * consent and stops setup partway, so each test then calls bootstrap or showSplashAd by hand. The
 * VIP status of the global user, and an AdConfigManager2.config the test builds, choose between
 * going on, waiting for the ad, or skipping it. nextScreen reads the class of the activity the
 * splash started. The task-root test needs no consent and checks the early exit alone. @After
 * resets the user, the config, adShowing and consent.
 */
package com.dl.leidian.loud.speaker.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dl.leidian.loud.Consent;
import com.dl.leidian.loud.HiddenStringStop;
import com.dl.leidian.loud.R;
import com.dl.leidian.loud.speaker.bean.ServerCommonConfig;
import com.sdk.globals.payment.bean.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.download.core.AdConfigManager2;
import app.download.core.SdkGlobals;

// The splash: opened over a running task it just closes; on a later run, from where its config callback joins
// it (SplashActivity.bootstrap), a VIP skips the splash ad and anyone else waits for it behind the progress bar; with
// no fill it goes on once and its fallback timer starts nothing more; the config can turn the ad off
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void reset() {
        SdkGlobals.Holder.INSTANCE.userInfo = null;
        AdConfigManager2.config = null;
        SplashActivity.adShowing = false;
        // The consent given by openLaterRun is saved state, so it is forgotten after every test.
        Consent.forget();
    }

    /**
     * Returns a splash whose setup stopped partway, so its static steps can then be called on it
     * by hand.
     */
    private static SplashActivity openLaterRun() {
        Consent.give();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        HiddenStringStop.of(splash::setup); // its config request's hidden URL (HttpRequestFactory.java:78)
        return splash.get();
    }

    /**
     * Throws a NullPointerException if the splash started nothing, because getNextStartedActivity
     * then returns null.
     */
    private static String nextScreen(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void vipSkipsTheSplashAdAndOthersWaitForItBehindTheProgressBar() {
        UserInfo vip = new UserInfo();
        vip.setVipInfo(new UserInfo.VipInfo());
        vip.getVipInfo().setVipType(1);
        // A user with VipInfo whose vipType is set counts as a VIP here.
        SdkGlobals.Holder.INSTANCE.userInfo = vip;
        SplashActivity skipped = openLaterRun();
        // bootstrap is called by hand with 2000L where the config callback would call it.
        SplashActivity.bootstrap(skipped, 2000L);
        // straight on, as a first open: that flag shares the consent's hidden key (SplashActivity.kt:256)
        assertEquals(VoiceVipGuideActivity.class.getName(), nextScreen(skipped));
        assertFalse(SplashActivity.adShowing);

        SdkGlobals.Holder.INSTANCE.userInfo = null;
        SplashActivity waiting = openLaterRun();
        SplashActivity.bootstrap(waiting, 2000L);
        // Not a VIP: the progress bar shows, nothing has started and the splash stays, waiting for
        // the ad.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.act_main_pb).getVisibility());
        assertNull(shadowOf(waiting).getNextStartedActivity());
        assertFalse(waiting.isFinishing());
    }

    @Test
    public void noFillGoesOnOnceToThePageTheConfigForcesAndTheTimerAddsNothing() {
        SplashActivity splash = openLaterRun();
        ServerCommonConfig config = new ServerCommonConfig();
        // With isOpenFirstSplash set to 1, the no-fill go-on leads to VoiceVipGuideActivity
        // instead of MainActivity.
        config.isOpenFirstSplash = 1;
        AdConfigManager2.config = config;

        SplashActivity.showSplashAd(splash);
        assertTrue(SplashActivity.adShowing);
        assertEquals(VoiceVipGuideActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());

        // Seven seconds is enough for the fallback timer to run, yet nothing more starts, so the
        // splash goes on only once.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launcherOnTopOfARunningTaskJustCloses() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // Marked as not the task root before setup, so that onCreate sees it: the splash finishes,
        // starts nothing and shows no dialog.
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.setup();
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void configWithTheSplashAdOffGoesStraightOn() {
        SplashActivity splash = openLaterRun();
        ServerCommonConfig config = new ServerCommonConfig();
        config.isOpenFirstSplash = 1;
        config.splashType = 3;
        AdConfigManager2.config = config;

        SplashActivity.showSplashAd(splash);
        assertFalse(SplashActivity.adShowing);
        // With splashType 3, showSplashAd neither sets adShowing nor creates the countdown timer,
        // and goes straight on.
        assertNull(splash.countDownTimer);
        assertEquals(VoiceVipGuideActivity.class.getName(), nextScreen(splash));
    }
}
