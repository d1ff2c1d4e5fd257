/*
 * Adapts a TaskResultSupplier to Callable, so it can be used wherever a Callable is accepted; call
 * returns whatever supply returns.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class TaskCallable2
        implements Callable {
    public final ClientFactory.TaskResultSupplier supplier;

    public TaskCallable2(ClientFactory.TaskResultSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object call() {
        return supplier.supply();
    }
}
