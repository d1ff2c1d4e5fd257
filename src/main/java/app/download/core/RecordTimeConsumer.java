/*
 * Rx consumer that pushes each recording time tick to the presenter's time text.
 */
package app.download.core;

import io.reactivex.functions.Consumer;

public class RecordTimeConsumer<T extends AudioRecorder.RecordTime> implements Consumer<T> {

    public final VoiceRecordPresenter presenter;

    public RecordTimeConsumer(VoiceRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(T time) {
        // Ticks that arrive while the presenter is detached are dropped, not queued.
        if (presenter.isAttached()) {
            presenter.updateTimeText(time);
        }
    }
}
