package app.download.core;

public abstract class CallbackAdapter implements AdTemplate2.Listener {
    public AdEventListener eventListener;
}
