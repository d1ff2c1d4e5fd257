package app.download.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Stopping a recording waits until the subscriber that RecordLongClickListener hands the audio to has finished the file
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    @Test
    public void stopReturnsOnceTheFileWriterCompletes() throws Exception {
        AudioRecorder recorder = new AudioRecorder();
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
}
