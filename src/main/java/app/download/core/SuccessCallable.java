package app.download.core;

import java.util.concurrent.Callable;

/**
 * Tells the task's listeners of its success on the task's executor (TaskCallback4).
 */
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
