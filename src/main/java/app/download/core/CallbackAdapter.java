package app.download.core;

/**
 * The listener that a splash ad loader is bound with: the slot's load callbacks, and the screen's ad listener that a
 * loaded ad is handed to
 */
public abstract class CallbackAdapter implements AdTemplate2.Listener {
    public AdEventListener eventListener;
}
