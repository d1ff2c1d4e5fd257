/*
 * Wraps an InterstitialHolder as a raw Callable whose call simply returns whatever the holder's
 * compute produces.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class CallableTask implements Callable {
    public final InterstitialHolder task;

    public CallableTask(InterstitialHolder task) {
        this.task = task;
    }

    @Override
    public Object call() {
        return task.compute();
    }
}
