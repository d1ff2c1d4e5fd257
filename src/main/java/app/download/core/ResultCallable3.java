/*
 * Callable that returns whatever the wrapped Bidder's compute method returns, so it can be
 * submitted to an executor.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class ResultCallable3 implements Callable {

    public final Bidder task;

    @Override
    public Object call() {
        return task.compute();
    }

    public ResultCallable3(Bidder task) {
        this.task = task;
    }
}
