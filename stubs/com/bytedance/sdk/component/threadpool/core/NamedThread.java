// Stand-in for the ad SDK's NamedThread: a platform thread in a group, under a name.
package com.bytedance.sdk.component.threadpool.core;

public class NamedThread extends Thread {
    public NamedThread(ThreadGroup group, Runnable target, String name) {
        super(group, target, name);
    }

    public NamedThread(Runnable target, String name) {
        super(target, name);
    }

    public NamedThread(ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
    }

    public NamedThread(String name) {
        super(name);
    }
}
