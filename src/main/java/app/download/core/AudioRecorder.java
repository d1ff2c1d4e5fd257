/*
 * Captures 16-bit mono PCM from the microphone as a Flowable of byte buffers and coordinates
 * stopping through an integer state guarded by lock. The code uses the values 0, 1, 2, 3 and -1.
 * Subscribing to audioFlow moves 1 to 3 and reads until the state leaves 3, while stop moves 1 or
 * 3 to 2 and waits on lock while it stays 2. The stopped flag pauses reading without ending the
 * loop, and tick builds elapsed-time values from a per-call counter.
 */
package app.download.core;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class AudioRecorder {

  public WavRecorder session = new WavRecorder();
  public volatile int state;
  public final Object lock = new Object();
  public RecordTime lastTime;
  public int sampleRate = 8000;
  public byte[] buffer;

  public final CompositeDisposable disposables = new CompositeDisposable();
  public final AtomicLong counter = new AtomicLong(0);
  public final AtomicBoolean stopped = new AtomicBoolean(false);
  public final BehaviorProcessor<RecordTime> stateProcessor = BehaviorProcessor.create();

  /**
   * Buffers a slow subscriber cannot take are dropped. One buffer array is reused for every
   * emission, so a subscriber that keeps a reference sees it overwritten by the next read.
   */
  public final Flowable<byte[]> audioFlow = Flowable.create(emitter -> {
    int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT);

    AppLog.logDebug(StringHelper.getString("") + minBufferSize);

    AudioRecord audioRecord = new AudioRecord(
        MediaRecorder.AudioSource.MIC,
        sampleRate,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT,
            minBufferSize);
    int read;

    session.startWriting();

    try {
      // Only state 1 is promoted to recording (3); in any other state the do-while body runs once
      // and the loop exits.
      if (state == 1) {
        state = 3;
      }
      audioRecord.startRecording();

      buffer = new byte[minBufferSize];
      // Keep reading while the recorder is in the recording state.
      do {
        // While stopped is set, the loop spins without reading but keeps going as long as state
        // stays 3.
        if (!stopped.get()) {
          read = audioRecord.read(buffer, 0, minBufferSize);
          emitter.onNext(buffer);
          // A zero-byte read calls abort, which sets state to -1, so the loop condition fails once
          // it returns.
          if (read==0) {
            AppLog.logDebugIfNotEmpty(AudioRecorder.class.getSimpleName(), StringHelper.getString("") + read);
            abort();
          }
        }
      } while (state == 3);

    } finally {
      // Releasing in finally frees the AudioRecord even if reading or emitting throws; onComplete
      // is then skipped and Flowable.create routes the exception to onError.
      audioRecord.release();
    }

    emitter.onComplete();
  }, BackpressureStrategy.DROP);

  public final PublishProcessor<byte[]> dataProcessor = PublishProcessor.create();

  static {
    StringHelper.getString("");
    StringHelper.getString("");
  }


  /**
   * State 1 is cancelled directly by disposing subscriptions and returning to 0. Otherwise 1 or 3
   * becomes 2 under lock and the caller blocks in lock.wait; InterruptedException is swallowed, so
   * an interrupt only triggers a re-check.
   */
  public void stop() {
    AppLog.logDebugMessage(StringHelper.getString("") + state);
    if (state == 1) {
      disposables.dispose();
      state = 0;
      AppLog.logDebugMessage(StringHelper.getString("") + state);
      return;
    }
    if (state != 0) {
      synchronized (lock) {
        int curState = state;
        if (curState == 1 || curState == 3) {
          curState = state = 2;
        }
        AppLog.logDebugMessage(StringHelper.getString("") + curState);
        // For state 0 the wait is skipped, so state is re-read and the loop exits at once.
        do {
          if (curState != 0) {
            try {
              lock.wait();
            } catch (InterruptedException ignored) {
            }
          }
          curState = state;
        } while (curState == 2);
      }
    }
    disposables.dispose();
    AppLog.logDebugMessage(StringHelper.getString("") + state);
  }

  /**
   * Ignores the tick value and returns false once stopped is set.
   */
  public boolean shouldRecord(Long tick) {
    return !stopped.get();
  }

  /**
   * Each call counts one more second regardless of the argument; the 3725th call gives hours 1,
   * minutes 2 (125 / 60), seconds 5 and millis 3725000.
   */
  public RecordTime tick(Long tick) {
    long seconds = counter.incrementAndGet();
    RecordTime time = new RecordTime();
    time.millis = seconds * 1000;
    time.hours = seconds / 3600;
    long remain = seconds % 3600;
    time.minutes = remain / 60;
    time.seconds = remain % 60;
    lastTime = time;
    return lastTime;
  }

  public final void abort() {
    state = -1;
    stop();
  }

  public static class RecordTime {
    public long seconds = 0;
    public long minutes = 0;
    public long hours = 0;
    public long millis = 0;
  }

}
