/*
 * Callable that reads a CpmLoader.CpmAdWrapper result only when call() runs, returning getResult()
 * as it is.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class ResultCallable implements Callable<Object> {
    public final CpmLoader.CpmAdWrapper source;

    public ResultCallable(CpmLoader.CpmAdWrapper source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.getResult();
    }
}
