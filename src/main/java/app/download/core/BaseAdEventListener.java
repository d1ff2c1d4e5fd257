package app.download.core;

public abstract class BaseAdEventListener implements AdEventListener {
    // Base implementation that does nothing.
}
