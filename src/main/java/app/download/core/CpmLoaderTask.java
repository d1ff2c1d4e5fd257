/*
 * Wraps a CpmLoader.CpmLoaderCallable as a raw Callable, so an executor can run it; call returns
 * whatever load produces.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class CpmLoaderTask implements Callable {
    public final CpmLoader.CpmLoaderCallable loader;

    public CpmLoaderTask(CpmLoader.CpmLoaderCallable loader) {
        this.loader = loader;
    }

    @Override
    public Object call() {
        return loader.load();
    }
}
