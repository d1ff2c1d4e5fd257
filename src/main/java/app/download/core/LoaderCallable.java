/*
 * Adapts an AdHolder2 to Callable and returns whatever its compute() produces.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class LoaderCallable implements Callable<Object> {

    public final AdHolder2 source;

    public LoaderCallable(AdHolder2 x) {
        this.source = x;
    }

    @Override
    public Object call() {
        return source.compute();
    }
}
