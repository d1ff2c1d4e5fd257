/*
 * Drives VolumeChangeView on a laid-out Robolectric activity and checks what reaches the one
 * LoudnessController instance: the slider's broadcast, the controller's gain and equalizer step,
 * and its per-session check. Every test works on that same singleton, so whatever a test sets on
 * it carries into the next unless the @After method puts it back. A receiver registered on the
 * application must also be unregistered there, or it would still hear later tests' broadcasts.
 * Time moves only when the paused main looper is idled, so the delayed broadcast goes out only
 * once the looper is idled past its wait.
 */
package com.dl.leidian.loud.speaker.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.core.LoudnessController;
import app.download.core.Prefs;
import app.download.core.StringHelper;
import app.download.core.TaskExecutor2;
import app.download.core.VolumeHelper;

// The boost slider: its audio service is looked up by a hidden name (VolumeChangeView.java:37), and the boost
// is broadcast with its level and flag under the same hidden key (VolumeHelper.java:21-22), so LoudnessController's
// receiver reads 0 (LoudnessController.java:58); the controller's gain step below it, as the receiver runs it; changes
// within a second go out once
@RunWith(RobolectricTestRunner.class)
public class VolumeChangeViewTest {

    /**
     * Each test instance gets the same object here, so state left on it survives between tests
     * unless releaseController clears it.
     */
    private final LoudnessController controller = LoudnessController.getInstance();

    /**
     * Returns the singleton to an idle state: it unregisters the receiver only when a test
     * registered one, then drops both effects and zeroes the stored boost and the pending session.
     */
    @After
    public void releaseController() {
        if (controller.receiver != null) {
            controller.context.unregisterReceiver(controller.receiver);
        }
        controller.receiver = null;
        controller.baseEnhancer = null;
        controller.baseEqualizer = null;
        controller.volume = 0;
        controller.pendingSessionId = 0;
    }

    @Test
    public void boostSliderBroadcastsItsLevelButTheControllerReadsZero() {
        // The receiver is built as an inner GainReceiver of the controller and registered for the
        // action that StringHelper returns, so a broadcast from the slider reaches it when the
        // main looper idles.
        Application app = RuntimeEnvironment.getApplication();
        // the receiver as MainActivity.initWidgets registers it (after its own stop at the audio service)
        controller.context = app;
        controller.receiver = controller.new GainReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringHelper.getString(""));
        app.registerReceiver(controller.receiver, filter);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VolumeChangeView slider = new VolumeChangeView(activity);
        // The audio manager field is still null after construction, which is how the test sees
        // that the service lookup came back empty.
        assertNull(slider.audioManager);
        // A measured and laid-out size of 480 by 400 is needed before a touch position can become
        // a progress value.
        slider.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 480, 400);
        long now = SystemClock.uptimeMillis();
        slider.increaseSeekBar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 100f, 0));
        // Both tests' asserts fit a value that falls linearly from the top of the 400-high slider:
        // y 100 reads 0.75 here, and y 200 reads 0.5 in the wait test below.
        assertEquals(0.75f, slider.progress, 0f);

        // Idling a full second lets the delayed send run; before that, getBroadcastIntents would
        // still be empty.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).getExtras().size()); // level and flag went under one key
        // The receiver ran, but it read a level of 0, so the controller's volume stays at the 0 it
        // started with.
        assertEquals(0f, controller.volume, 0f);
    }

    @Test
    public void controllerSetsGainAndBandsFromTheBoostAndClearsTheBaseWhenNotImmediate() {
        // the effects as MainActivity.initWidgets creates them (no band range under Robolectric: its default 1500)
        controller.baseEnhancer = new LoudnessEnhancer(0);
        // bandCount comes from the real Equalizer, while maxBandLevel is set by hand as the caller
        // would derive it.
        Equalizer equalizer = new Equalizer(0, 0);
        controller.baseEqualizer = equalizer;
        controller.bandCount = equalizer.getNumberOfBands();
        controller.maxBandLevel = 1500;
        controller.volume = 0.5f;

        // With volume 0.5 and the flag true, the gain becomes 3500 mB and the top band becomes
        // 750, half of maxBandLevel 1500; the preference also stores 0.5.
        LoudnessController.applyGain(controller, true);
        assertEquals(3500f, controller.baseEnhancer.getTargetGain(), 0f);
        assertEquals(750, equalizer.getBandLevel((short) (controller.bandCount - 1)));
        assertEquals(0.5f, Prefs.getStoredFloat(), 0f);

        // With the flag false, applyGain zeroes the gain and the bands instead of scaling them, as
        // the first band reading 0 shows.
        LoudnessController.applyGain(controller, false);
        assertEquals(0f, controller.baseEnhancer.getTargetGain(), 0f);
        assertEquals(0, equalizer.getBandLevel((short) 0));
    }

    @Test
    public void boostChangesWithinASecondAreBroadcastOnceASecondAfterTheLast() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VolumeChangeView slider = new VolumeChangeView(activity);
        slider.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 480, 400);
        long now = SystemClock.uptimeMillis();
        // A move sets the position at once but holds the send back. The up half a second later
        // starts the one-second wait again, so only the last position, 0.5 at y 200, is sent.
        slider.increaseSeekBar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10f, 100f, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        slider.increaseSeekBar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 200f, 0));
        assertEquals(0.5f, slider.progress, 0f);

        // Nothing has gone out 999 ms after the up, and the next millisecond sends exactly one
        // intent, so the wait counts from the last change and not from the first.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(0, shadowOf(app).getBroadcastIntents().size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void controllerSkipsAnUnchangedBoostForItsSessionAndAppliesItForANewSession() throws Exception {
        controller.context = RuntimeEnvironment.getApplication();
        controller.baseEnhancer = new LoudnessEnhancer(0);
        controller.baseEnhancer.setTargetGain(3500);
        // The executor is a process-wide holder, so the receiver's work is measured by how much
        // its task count grows from this reading.
        ThreadPoolExecutor executor = TaskExecutor2.Holder.INSTANCE.executor;
        long tasks = executor.getTaskCount();
        // the boost as VolumeHelper broadcasts it: its level reads 0, as the controller's boost already is
        VolumeHelper.sendVolumeMessage(0.5f, true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent boost = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        controller.new GainReceiver().onReceive(controller.context, boost);
        // The session is unchanged and the level of 0 matches the current boost, so no task is
        // queued.
        assertEquals(tasks, executor.getTaskCount());

        controller.pendingSessionId = 7; // a new playback, as the dial page or the megaphone starts one
        // A new pendingSessionId makes the receiver queue exactly one task even though the level
        // is the same.
        controller.new GainReceiver().onReceive(controller.context, boost);
        assertEquals(tasks + 1, executor.getTaskCount());
        // The task runs on a pool thread, so the test polls for up to five seconds until it
        // completes; its level of 0 then replaces the 3500 set above.
        long deadline = System.currentTimeMillis() + 5000;
        while (executor.getCompletedTaskCount() < executor.getTaskCount() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        assertEquals(0f, controller.baseEnhancer.getTargetGain(), 0f);
    }
}
