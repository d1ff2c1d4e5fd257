// Stand-in for the ad SDK's prioritised task: runs its work and keeps the result.
package com.bytedance.sdk.component.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityTask<V> extends FutureTask<V> {
    private final int priority;

    public PriorityTask(Callable<V> callable, int priority, int type) {
        super(callable);
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
