/*
 * Callable that calls notifySuccess on the task held by the given callback and returns null, for
 * use where a Callable<Void> is expected.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class SuccessCallable implements Callable<Void> {
    public final TaskCallback4 callback;

    public SuccessCallable(TaskCallback4 callback) {
        this.callback = callback;
    }

    @Override
    public Void call() {
        callback.task.notifySuccess();
        return null;
    }
}
