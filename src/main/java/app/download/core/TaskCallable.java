/*
 * Adapts an AdHolder2 to Callable so an executor can run its execute method and return the result.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class TaskCallable implements Callable {

    public final AdHolder2 task;

    public TaskCallable(AdHolder2 task) {
        this.task = task;
    }

    @Override
    public Object call() {
        return task.execute();
    }
}
