/*
 * Opens FragPageActivity as page 1 and checks the dial page that comes up without a presenter: the
 * controls that were wired before the presenter was needed, the RotateDial range, and the VIP and
 * login checks on the preset and VolumeFixFrag entries. HiddenStringStop.of runs a step and
 * returns what it threw, and passes checks whether a class and method are on that throwable's
 * stack. Together they show how far each click got. Login lives on the SdkGlobals holder and
 * consent in Consent, both process-wide, so @After clears them after every test.
 */
package com.dl.voice.control.ui.frag;

import static com.dl.leidian.loud.HiddenStringStop.passes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.dl.leidian.loud.App;
import com.dl.leidian.loud.Consent;
import com.dl.leidian.loud.HiddenStringStop;
import com.dl.leidian.loud.R;
import com.dl.leidian.loud.speaker.ui.act.FragPageActivity;
import com.dl.leidian.loud.speaker.ui.act.MainActivity;
import com.dl.voice.control.ui.view.RotateView;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.download.core.AudioBoost;
import app.download.core.LoudnessController;
import app.download.core.Prefs;
import app.download.core.RotateDial;
import app.download.core.SdkGlobals;
import app.download.core.StringHelper;

// The volume dial page: opened as the home tile opens it, its presenter stops at the audio service that is
// looked up by a hidden name (VolumeController.java:32-34); the buttons that the page wired before that still act,
// the dial stays within its range and the presets check VIP and login as the page does
@RunWith(RobolectricTestRunner.class)
public class VolumeControlFragTest {

    /**
     * Every activity started from here is recorded, so getNextStartedActivity can read it back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void signOutAndForgetConsent() {
        SdkGlobals.Holder.INSTANCE.userInfo = null;
        Consent.forget();
    }

    /**
     * Starts page 1 the way the home tile does, then builds the activity from the intent that was
     * recorded, so it carries the real extras. setup must throw a NullPointerException from
     * VolumeController's constructor, reached through createPresenter. The activity is still
     * returned, and the views built before the throw remain usable.
     */
    private FragPageActivity openDialPage() {
        FragPageActivity.start(app, 1);
        ActivityController<FragPageActivity> page = Robolectric.buildActivity(FragPageActivity.class,
                shadowOf(app).getNextStartedActivity());
        Throwable stop = HiddenStringStop.of(page::setup);
        assertTrue(stop instanceof NullPointerException);
        assertTrue(passes(stop, "app.download.core.VolumeController", "<init>"));
        assertTrue(passes(stop, "com.dl.voice.control.ui.frag.VolumeControlFrag", "createPresenter"));
        return page.get();
    }

    @Test
    public void dialPageStopsAtItsAudioServiceAndResetAndBackStillAct() {
        FragPageActivity page = openDialPage();
        assertTrue(page.getCurrentFragment() instanceof VolumeControlFrag);
        assertNull(page.getCurrentFragment().presenter);

        // The music-root click clears both the controller's pending session and AudioBoost's
        // session list, so seeding both with 7 makes the reset visible.
        LoudnessController.getInstance().pendingSessionId = 7;
        AudioBoost.getInstance().sessionIds.add(7);
        page.findViewById(R.id.ld_home_frag_music_root).performClick();
        assertEquals(0, LoudnessController.getInstance().pendingSessionId);
        assertTrue(AudioBoost.getInstance().sessionIds.isEmpty());

        // The title-bar back button starts MainActivity and finishes the page.
        page.findViewById(R.id.view_common_title_bar_iv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /**
     * Sends a single event straight to the dial's onTouchEvent at view coordinates, bypassing
     * dispatch through the activity.
     */
    private static void touch(RotateView dial, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        dial.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dialTurnsOnlyOnceEnabledAndAQuarterTurnIsHalfTheBoost() {
        FragPageActivity page = openDialPage();
        RotateView dial = page.findViewById(R.id.ld_frag_volume_control_rotate);
        // The touches go from the top of the dial's circle to its right edge, a quarter turn
        // clockwise around the centre of dialBounds. While rotation is off, progress stays 0.
        Rect bounds = ((RotateDial) dial.dial).dialBounds;
        float radius = bounds.width() / 2f;
        touch(dial, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY() - radius);
        touch(dial, MotionEvent.ACTION_MOVE, bounds.centerX() + radius, bounds.centerY());
        assertEquals(0, ((RotateDial) dial.dial).progress);

        // enabled as the page's data step or the VIP check enables it; the turn then goes to the page, whose
        // presenter the hidden audio service name left out
        dial.setEnableRotate(true);
        touch(dial, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY() - radius);
        Throwable stop = HiddenStringStop.of(
                () -> touch(dial, MotionEvent.ACTION_MOVE, bounds.centerX() + radius, bounds.centerY()));
        assertTrue(passes(stop, "com.dl.voice.control.ui.frag.VolumeControlFrag", "applyVolumePercent"));
        // The dial takes its new progress before the page's applyVolumePercent throws, so after
        // the stop it still reads 50.
        assertEquals(50, ((RotateDial) dial.dial).progress);
    }

    @Test
    public void fixEntryAsksSignedOutUsersToLogInAndOpensTheFixPageForVipOnly() {
        // a later run: consent saved, so the SDK context that the login page is started from is set
        Prefs.putBoolean(StringHelper.getString(""), true);
        ((App) app).onCreate();
        FragPageActivity page = openDialPage();

        // Signed out, the click starts LoginActivity and shows one toast.
        page.findViewById(R.id.frag_volume_control_fix).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ShadowToast.shownToastCount());

        // A user whose VipInfo is left at its defaults counts as signed in but not VIP: nothing
        // starts, and a second toast appears.
        UserInfo user = new UserInfo();
        user.setVipInfo(new UserInfo.VipInfo());
        SdkGlobals.Holder.INSTANCE.userInfo = user;
        page.findViewById(R.id.frag_volume_control_fix).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(2, ShadowToast.shownToastCount());

        // With vipType 1 the user counts as VIP, and the click starts FragPageActivity with page 4
        // under the StringHelper key; VolumeFixFragTest opens VolumeFixFrag with that same number.
        user.getVipInfo().setVipType(1);
        page.findViewById(R.id.frag_volume_control_fix).performClick();
        Intent fix = shadowOf(app).getNextStartedActivity();
        assertEquals(FragPageActivity.class.getName(), fix.getComponent().getClassName());
        assertEquals(4, fix.getIntExtra(StringHelper.getString(""), -1));
    }

    @Test
    public void dialStaysBetweenNoBoostAndFullBoost() {
        FragPageActivity page = openDialPage();
        RotateView dial = page.findViewById(R.id.ld_frag_volume_control_rotate);
        dial.setEnableRotate(true);
        Rect bounds = ((RotateDial) dial.dial).dialBounds;
        float radius = bounds.width() / 2f;
        // back from no boost: the dial stays and the page hears nothing
        touch(dial, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY() - radius);
        touch(dial, MotionEvent.ACTION_MOVE, bounds.centerX() - radius, bounds.centerY());
        assertEquals(0, ((RotateDial) dial.dial).progress);
        // two quarter turns are full boost (each goes to the page, which stops at its missing presenter); a third
        // turns nothing and reaches no one
        for (int turn = 0; turn < 2; turn++) {
            touch(dial, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY() - radius);
            HiddenStringStop.of(() -> touch(dial, MotionEvent.ACTION_MOVE, bounds.centerX() + radius, bounds.centerY()));
        }
        // Two quarter turns of 50 each bring the dial from 0 to 100, the top of its range.
        assertEquals(100, ((RotateDial) dial.dial).progress);
        touch(dial, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY() - radius);
        touch(dial, MotionEvent.ACTION_MOVE, bounds.centerX() + radius, bounds.centerY());
        assertEquals(100, ((RotateDial) dial.dial).progress);
    }

    @Test
    public void presetsSetTheSystemLevelOrBoostForVipAndAskOthersToLogIn() {
        Consent.give();
        FragPageActivity page = openDialPage();
        RotateView dial = page.findViewById(R.id.ld_frag_volume_control_rotate);
        // half the system level: the bar moves, then the volume step stops at the missing presenter
        Throwable stop = HiddenStringStop.of(() -> page.findViewById(R.id.ld_fr_volume_item2).performClick());
        assertTrue(passes(stop, "com.dl.voice.control.ui.frag.VolumeControlFrag", "selectPreset"));
        assertEquals(50, ((SeekBar) page.findViewById(R.id.ld_frag_volume_control_seekbar)).getProgress());

        // Item 6 sets the boost: for a signed-out user it starts LoginActivity and leaves the dial
        // at 0.
        page.findViewById(R.id.ld_fr_volume_item6).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((RotateDial) dial.dial).progress);

        UserInfo user = new UserInfo();
        user.setVipInfo(new UserInfo.VipInfo());
        user.getVipInfo().setVipType(1);
        SdkGlobals.Holder.INSTANCE.userInfo = user;
        // For a VIP user the same item sets the dial to 50, and the throw comes later from
        // RotateRunnable.run. That shows the runnable ran on the clicking thread, and no login
        // page starts.
        stop = HiddenStringStop.of(() -> page.findViewById(R.id.ld_fr_volume_item6).performClick());
        assertTrue(passes(stop, "app.download.core.RotateRunnable", "run"));
        assertEquals(50, ((RotateDial) dial.dial).progress);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
