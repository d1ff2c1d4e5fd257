/*
 * Wraps BidData.compute() in a Callable so it can be submitted to an executor and its result
 * awaited.
 */
package app.download.core;

import app.download.core.ClientFactory.BidData;

import java.util.concurrent.Callable;

public class ResultCallable5 implements Callable {
    public final BidData task;

    public ResultCallable5(BidData task) {
        this.task = task;
    }

    @Override
    public Object call() {
        return task.compute();
    }
}
