package app.download.core;

import io.reactivex.subscribers.DisposableSubscriber;

// Takes the microphone data of a recording into its voice file
public class AudioDataSubscriber extends DisposableSubscriber<byte[]> {

    public final AudioRecorder recorder;

    public AudioDataSubscriber(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onNext(byte[] data) {
        recorder.session.write(data);
    }

    @Override
    public void onError(Throwable t) {
        AppLog.logDebugMessage(t.getMessage());
        recorder.session.finish();
    }

    @Override
    public void onComplete() {
        recorder.session.finish();
    }
}
