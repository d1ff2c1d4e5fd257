// Stand-in for the ad SDK's thread pool factory: makes platform scheduled executors.
package com.bytedance.sdk.component.threadpool;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class ThreadPools {
    public static ScheduledExecutorService newScheduledExecutor(int corePoolSize, ThreadFactory factory) {
        return Executors.newScheduledThreadPool(corePoolSize, factory);
    }
}
