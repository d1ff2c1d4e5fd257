/*
 * RxJava subscriber that writes audio bytes into the sink session's output stream. On completion
 * it closes the stream, updates the WAV sizes, sets the sink state to 0 and wakes threads waiting
 * on sink.lock.
 */
package app.download.core;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.IOException;

public class FileWriteSubscriber extends DisposableSubscriber<byte[]> {
    public final AudioRecorder sink;

    public FileWriteSubscriber(AudioRecorder asrSink) {
        this.sink = asrSink;
    }

    @Override
    public void onNext(byte[] data) {
        // Each item writes the sink's whole buffer; a null stream makes the item a no-op.
        byte[] buffer = sink.buffer;
        try {
            if (sink.session.outputStream != null) {
                sink.session.outputStream.write(buffer, 0, buffer.length);
            }
        } catch (IOException e) {
            // Write failures are only printed, so the stream keeps receiving items.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t) {
        // Unlike onComplete, an error neither resets the state nor notifies waiters.
        AppLog.logDebugMessage(StringHelper.getString("") + t.getMessage());

    }

    @Override
    public void onComplete() {
        AppLog.logDebugMessage(StringHelper.getString("") + sink.state);
        try {
            if (sink.session.outputStream != null) {
                sink.session.outputStream.close();
                // WAV size fields can only be filled in once all data is written, so this runs
                // after close.
                sink.session.updateWavSizes(sink.session.wavFile);
                AppLog.logInfo(StringHelper.getString(""));
            }
        } catch (IOException e) {
            AppLog.logInfo(StringHelper.getString("") + e.getMessage());
            // A file that failed to finalize is marked for deletion when the JVM exits.
            sink.session.wavFile.deleteOnExit();
            e.printStackTrace();
        }
        // The reset and notify run even after an IOException, so waiters for state 0 are always
        // released on completion.
        synchronized (sink.lock) {
            sink.state = 0;
            sink.lock.notifyAll();

        }
        AppLog.logDebugMessage(StringHelper.getString("") + sink.state);
    }

}
