/*
 * Lifecycle contract for a task: start, clear, completion and cancel checks, and recycle.
 */
package app.download.core;

public interface TaskController {

    void start();

    void clear();

    boolean isComplete();

    boolean isCancelled();

    void recycle();
}
