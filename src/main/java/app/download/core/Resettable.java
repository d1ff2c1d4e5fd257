/*
 * Contract for objects that report readiness and can return to a starting state.
 */
package app.download.core;

public interface Resettable {

    boolean isReady();

    void reset();
}
