/*
 * Defers to the owner's computeResult, so that work runs on whichever thread executes this
 * Callable.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class ResultCallable4 implements Callable {
    public final DelayedTarget owner;

    public ResultCallable4(DelayedTarget owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return owner.computeResult();
    }
}
