/*
 * Tests the megaphone home page and its capture loop under Robolectric without a microphone.
 * HomeFragment is added to a plain FragmentActivity, and its attach and toggle steps are checked
 * by the stack of what they throw. The loop test builds an AudioEchoProcessor by hand, with a
 * shared static AudioProcessor whose native handles are created before use. It feeds set frames
 * through ShadowAudioRecord and catches AudioTrack writes. The teardown test hands a running
 * pipeline to the fragment with setPipeline and destroys the host. @After clears the static
 * processor.
 */
package com.dl.leidian.loud.speaker.ui.frag;

import static com.dl.leidian.loud.HiddenStringStop.passes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;
import android.media.AudioTrack;

import androidx.fragment.app.FragmentActivity;

import com.dl.leidian.loud.HiddenStringStop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.download.core.AudioEchoProcessor;
import app.download.core.AudioProcessor;

// The megaphone: the home page stops at its wave's hidden colour (WaveStyle.java:30) and the toggle at the
// microphone permission, whose name is hidden, so the permission dialog is built and stops at its hidden inflater
// name (PermissionDialog.java:30); the capture loop below it passes voice from the microphone to the speaker, and
// leaving the page stops it
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void dropProcessor() {
        // audioProcessor is one static that every AudioEchoProcessor reads, so a test that sets it
        // has to clear it.
        AudioEchoProcessor.audioProcessor = null;
    }

    @Test
    public void homePageStopsAtTheWaveColourAndTheToggleAtThePermissionDialog() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // added and shown as MainActivity adds it (MainActivity itself stops earlier, at its audio service)
        Throwable stop = HiddenStringStop.of(() -> {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).show(home)
                    .commitAllowingStateLoss();
            // executePendingTransactions runs the add and show synchronously, so the view creation
            // throws inside the stop.
            host.getSupportFragmentManager().executePendingTransactions();
        });
        // The stack goes through MusicWave, WaveStyle and then Color.parseColor, so it stops while
        // the page's wave view is being built.
        assertTrue(passes(stop, "android.graphics.Color", "parseColor"));
        assertTrue(passes(stop, "app.download.core.WaveStyle", "<init>"));
        assertTrue(passes(stop, "com.dl.real.time.ui.view.MusicWave", "<init>"));

        // toggleCapture throws a NullPointerException from the PermissionDialog constructor, so no
        // dialog is shown, no pipeline is kept and running stays false.
        stop = HiddenStringStop.of(home::toggleCapture);
        assertTrue(stop instanceof NullPointerException);
        assertTrue(passes(stop, "app.download.core.PermissionDialog", "<init>"));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(home.getPipeline());
        assertFalse(home.running);
    }

    @Test
    public void voiceAboveTheThresholdReachesTheSpeakerAndQuietFramesAreDropped() {
        // the pipeline as toggleCapture builds it: voice source at 16 kHz through noise suppression and gain control
        AudioEchoProcessor echo = new AudioEchoProcessor();
        // The Android constants give a voice-communication source, mono input and 16-bit PCM at
        // 16000 Hz.
        echo.recorder = new AudioRecord(7, 16000, 16, 2, echo.recordBufferSize);
        AudioProcessor processor = new AudioProcessor();
        AudioEchoProcessor.audioProcessor = processor;
        processor.nsxHandle = processor.noiseSuppressor.nsxCreate();
        processor.agcHandle = processor.gainControl.agcCreate();
        // The noise suppressor and gain control handles are created first and then initialised at
        // 16000 Hz, before the loop hands them any frame.
        processor.noiseSuppressor.nsxInit(processor.nsxHandle, 16000);
        processor.gainControl.agcInit(processor.agcHandle, 0, 255, 3, 16000);
        List<short[]> played = new ArrayList<>();
        // write copies the slice it gets, so the test keeps each frame exactly as it was played,
        // whatever the loop later does to its buffer.
        echo.track = new AudioTrack(3, 16000, 4, 2, echo.trackBufferSize, 1) {
            @Override
            public int write(short[] data, int offset, int size) {
                played.add(Arrays.copyOfRange(data, offset, offset + size));
                return size;
            }
        };
        // 160 samples at 16000 Hz is 10 ms per frame.
        short[] loud = new short[160];
        Arrays.fill(loud, (short) (AudioEchoProcessor.voiceThreshold + 1));
        short[] quiet = new short[160];
        Arrays.fill(quiet, (short) (AudioEchoProcessor.voiceThreshold - 1));
        // Quiet frames sit one below voiceThreshold and loud ones one above, so the order quiet,
        // loud, quiet tests both sides of the gate.
        short[][] frames = {quiet, loud, quiet};
        int[] reads = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                System.arraycopy(frames[reads[0]], 0, buffer, offset, size);
                // echo.running is cleared once the third frame has been read, so ProcessRunnable's
                // loop ends after exactly three reads.
                echo.running = ++reads[0] < frames.length;
                return size;
            }
        });
        echo.running = true;
        echo.recorder.startRecording();
        echo.track.play();

        // run is called on the test thread, not started on a new thread, so the loop has finished
        // before the assertions.
        echo.new ProcessRunnable().run();

        assertEquals(3, reads[0]);
        assertEquals(1, played.size());
        // Only the loud frame reaches the speaker, with its samples unchanged.
        assertArrayEquals(loud, played.get(0));
    }

    @Test
    public void leavingTheHomePageStopsTheMegaphoneAndFreesItsProcessing() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment at once. What it throws is ignored; all that matters is
        // that the fragment is attached.
        HiddenStringStop.of(() -> host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, home).commitNow());
        // a running pipeline as toggleCapture starts it
        AudioEchoProcessor echo = new AudioEchoProcessor();
        echo.enabled = true;
        echo.recorder = new AudioRecord(7, 16000, 16, 2, echo.recordBufferSize);
        echo.track = new AudioTrack(3, 16000, 4, 2, echo.trackBufferSize, 1);
        AudioProcessor processor = new AudioProcessor();
        AudioEchoProcessor.audioProcessor = processor;
        processor.nsxHandle = processor.noiseSuppressor.nsxCreate();
        processor.agcHandle = processor.gainControl.agcCreate();
        echo.running = true;
        echo.recorder.startRecording();
        echo.track.play();
        // setPipeline hands the running echo to the fragment, so that the fragment's teardown is
        // what stops it.
        home.setPipeline(echo);

        // Destroying the host runs the fragment's teardown: the loop stops, the recorder and track
        // are released to null, and the suppressor handle goes to -1.
        host.destroy();

        assertFalse(echo.running);
        assertFalse(echo.enabled);
        assertNull(echo.recorder);
        assertNull(echo.track);
        assertEquals(-1L, processor.nsxHandle);
        // The teardown also clears the shared processor and the fragment's own pipeline reference.
        assertNull(AudioEchoProcessor.audioProcessor);
        assertNull(home.getPipeline());
    }
}
