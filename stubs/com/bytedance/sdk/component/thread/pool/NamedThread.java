// Stand-in for the ad SDK's named thread under this package: the thread com.bytedance.sdk.component.threadpool.core.NamedThread.
package com.bytedance.sdk.component.thread.pool;

public class NamedThread extends com.bytedance.sdk.component.threadpool.core.NamedThread {
    public NamedThread(Runnable target, String name) {
        super(target, name);
    }
}
