package app.download.core;

import java.util.concurrent.Callable;

/**
 * Callable that runs the wrapped holder's work.
 */
public class TaskCallable3 implements Callable {
    public final AdHolder2 task;

    @Override
    public Object call() {
        return task.execute();
    }

    public TaskCallable3(AdHolder2 task) {
        this.task = task;
    }
}
