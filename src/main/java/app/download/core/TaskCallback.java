/*
 * Single-method callback for task completion; it takes no arguments and returns nothing.
 */
package app.download.core;

public interface TaskCallback {
    void onComplete();
}
