/*
 * Adapts a supplier to Callable so it can be submitted to an executor. call returns whatever the
 * supplier's get returns, unchanged.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class CallableTask2 implements Callable {
    public final ClientFactory.TaskResultSupplier task;


    public CallableTask2(ClientFactory.TaskResultSupplier task) {
        this.task = task;
    }


    @Override
    public Object call() {
        return task.get();
    }

}
