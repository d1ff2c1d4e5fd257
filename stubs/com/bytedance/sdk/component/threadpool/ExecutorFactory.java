// Stand-in for the ad SDK's executor factory: makes a platform scheduled executor with one thread from the given factory.
package com.bytedance.sdk.component.threadpool;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class ExecutorFactory {
    public static ScheduledExecutorService newScheduledThreadPool(ThreadFactory factory) {
        return Executors.newSingleThreadScheduledExecutor(factory);
    }
}
