/*
 * Callback that receives an event as a bare int code.
 */
package app.download.core;

public interface EventListener2 {
    void onEvent(int event);
}
