package app.download.core;

/**
 * The listener that a splash ad loader is bound with: the slot's load callbacks, and the screen's ad listener that a
 * loaded ad is handed to and that the other callbacks go on to
 */
public class CallbackAdapter implements AdTemplate2.Listener {
    public AdEventListener eventListener;

    public CallbackAdapter(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClosed() {
        eventListener.onAdDismiss();
    }

    @Override
    public void onAdClicked() {
        eventListener.onAdClicked();
    }

    @Override
    public void onError(String error) {
        eventListener.onError(error);
    }
}
