// Stand-in for the ad SDK's named worker thread: a plain Thread that runs the task under the given name.
package com.bytedance.sdk.component.tc.c;

public class b extends Thread {
    public b(Runnable task, String name) {
        super(task, name);
    }
}
