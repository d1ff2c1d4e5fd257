/*
 * Callable that reads an InterstitialHolder's value only when call() runs, returning whatever
 * getValue gives at that moment.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class LazyValueCallable implements Callable<Object> {
    public final InterstitialHolder source;

    public LazyValueCallable(InterstitialHolder source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.getValue();
    }
}
