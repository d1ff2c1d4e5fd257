// Stand-in for the ad SDK's named runnable: a task with a name and a priority.
package com.bytedance.sdk.component.thread;

public abstract class NamedRunnable implements Runnable {
    private final String name;
    private final int priority;

    public NamedRunnable(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }
}
