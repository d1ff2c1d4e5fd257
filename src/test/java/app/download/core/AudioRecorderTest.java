/*
 * Robolectric tests of AudioRecorder and WavRecorder. stop runs on a second thread while the test
 * thread completes the file writer. The second counter is set and split by tick. A WAV header is
 * written into memory and read back little-endian.
 */
package app.download.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.media.AudioFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

// Loop play's recording: stopping waits until the subscriber that RecordLongClickListener hands the audio to has
// finished the file; the record time and the file's header
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    @Test
    public void stopReturnsOnceTheFileWriterCompletes() throws Exception {
        AudioRecorder recorder = new AudioRecorder();
        // The state is set to 3 before stop runs. The test waits for stop to move it to 2 and
        // completes the writer only then, expecting 0 afterwards.
        recorder.state = 3;
        Thread stopper = new Thread(recorder::stop);
        stopper.start();
        while (recorder.state != 2) {
            Thread.sleep(5);
        }
        new FileWriteSubscriber(recorder).onComplete();
        stopper.join(5000);
        assertFalse(stopper.isAlive());
        assertEquals(0, recorder.state);
    }

    @Test
    public void recordTimeCountsSecondsIntoHoursAndMinutesAndPausesWhileStopped() {
        // the one-second ticks that RecordLongClickListener filters and maps while recording
        AudioRecorder recorder = new AudioRecorder();
        // The result is one second past the counter: 3661 s splits into 1 h, 1 min, 1 s, and into
        // 3661 × 1000 = 3,661,000 ms.
        recorder.counter.set(3660);
        assertTrue(recorder.shouldRecord(3660L));
        AudioRecorder.RecordTime time = recorder.tick(3660L);
        assertEquals(1, time.hours);
        assertEquals(1, time.minutes);
        assertEquals(1, time.seconds);
        assertEquals(3661000, time.millis);

        recorder.stopped.set(true); // paused by a second press
        assertFalse(recorder.shouldRecord(3661L));
    }

    @Test
    public void wavHeaderDescribesTheMono16BitRecordingAndOtherLayoutsAreRefused() throws Exception {
        WavRecorder wav = new WavRecorder();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // For mono 16-bit audio at 44100 Hz, the byte rate is 44100 × 1 channel × 2 bytes = 88200
        // and the block align is 1 × 2 = 2.
        wav.writeWavHeader(out, AudioFormat.CHANNEL_IN_MONO, 44100, AudioFormat.ENCODING_PCM_16BIT);
        byte[] bytes = out.toByteArray();
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(44, bytes.length);
        assertEquals("RIFF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
        assertEquals(1, header.getShort(22));
        assertEquals(44100, header.getInt(24));
        assertEquals(88200, header.getInt(28));
        assertEquals(2, header.getShort(32));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(bytes, 36, 4, StandardCharsets.US_ASCII));

        try {
            wav.writeWavHeader(out, AudioFormat.CHANNEL_OUT_5POINT1, 44100, AudioFormat.ENCODING_PCM_16BIT);
            fail("a layout other than mono or stereo went into the header");
        } catch (IllegalArgumentException refused) {
            // The stream is still 44 bytes, so the refused layout wrote nothing before throwing.
            assertEquals(44, out.size());
        }
    }
}
