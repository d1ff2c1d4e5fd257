// Stand-in for the crash SDK's thread helper: runs a task on a new background thread.
package com.bytedance.app.system;

public class ThreadStarter {
    public static void startThread(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }
}
