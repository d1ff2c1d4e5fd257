package app.download.core;

import java.util.concurrent.Callable;

public class TaskCallable implements Callable {

    public final AdHolder task;

    public TaskCallable(AdHolder task) {
        this.task = task;
    }

    @Override
    public Object call() {
        return task.execute();
    }
}
