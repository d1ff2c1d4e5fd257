// Stand-in for the ad SDK's named task: a task with a name and a priority, run by TaskExecutor.
package com.bytedance.sdk.component.threadpool;

public abstract class NamedTask implements Runnable {
    private final String name;
    private final int priority;

    public NamedTask(String name) {
        this(name, 0);
    }

    public NamedTask(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }
}
