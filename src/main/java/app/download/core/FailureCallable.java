/*
 * A Callable that tells the task held by its TaskCallback4 to notify failure, returning null
 * because its result type is Void.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class FailureCallable implements Callable<Void> {
    public final TaskCallback4 callback;

    public FailureCallable(TaskCallback4 callback) {
        this.callback = callback;
    }

    @Override
    public Void call() {
        callback.task.notifyFailure();
        return null;
    }
}
