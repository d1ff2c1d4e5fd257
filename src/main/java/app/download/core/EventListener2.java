package app.download.core;

/**
 * Receives the payment part's events (agreement links, pay results) by number
 */
public interface EventListener2 {
    void onEvent(int event);
}
