/*
 * A start and stop pair for objects whose activity can be switched on and off.
 */
package app.download.core;

public interface Controllable {
    void start();

    void stop();
}
