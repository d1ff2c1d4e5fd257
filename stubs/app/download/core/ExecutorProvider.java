// Stand-in for the upload library's executors: DEFAULT runs jobs on background threads.
package app.download.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorProvider {
    public static final Executor DEFAULT = Executors.newCachedThreadPool();
}
