/*
 * Adapts an AdData2 to Callable, so a caller or executor can obtain the result of
 * source.compute().
 */
package app.download.core;

import java.util.concurrent.Callable;

public class FutureCallable implements Callable<Object> {

    public final AdData2 source;

    public FutureCallable(AdData2 source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.compute();
    }
}
