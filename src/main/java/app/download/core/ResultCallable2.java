/*
 * Runs a CpmLoader.Task as a Callable, returning the result of its execute method.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class ResultCallable2 implements Callable {

    public final CpmLoader.Task delegate;

    public ResultCallable2(CpmLoader.Task task) {
        this.delegate = task;
    }

    @Override
    public Object call() {
        return this.delegate.execute();
    }
}
