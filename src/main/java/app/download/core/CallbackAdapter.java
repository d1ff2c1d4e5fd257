/*
 * Forwards AdTemplate2.Listener events to an AdEventListener: close becomes onAdDismiss, clicks
 * and errors pass through unchanged, and onAdShown is dropped.
 */
package app.download.core;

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
