/*
 * Wraps a BackgroundWork as a Callable for executors; call runs doWork on the calling thread and
 * returns its result unchanged.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class BackgroundTask implements Callable {
    public final BackgroundWork source;

    public BackgroundTask(BackgroundWork c) {
        source = c;
    }

    @Override
    public Object call() {
        Object result = source.doWork();

        return result;
    }
}
