/*
 * Flushes target's task as a Callable, rethrowing any exception wrapped in an Error; it returns
 * null on success.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class FlushTask implements Callable<Void> {
    public final TaskCallback4 target;

    @Override
    public Void call() {
        try {
            target.task.flush();
        } catch (Exception e) {
            throw new Error(e);
        }

        return null;
    }

    public FlushTask(TaskCallback4 target) {
        this.target = target;
    }
}
