// Stand-in for the ad SDK's MonitoredQueue: a named task queue over the queue it wraps.
package com.bytedance.sdk.component.threadpool.monitor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class MonitoredQueue extends LinkedBlockingQueue<Runnable> {
    private final String name;
    private final BlockingQueue<Runnable> delegate;

    public MonitoredQueue(String name, BlockingQueue<Runnable> delegate) {
        this.name = name;
        this.delegate = delegate;
    }

    public String getName() {
        return name;
    }

    public BlockingQueue<Runnable> getDelegate() {
        return delegate;
    }
}
