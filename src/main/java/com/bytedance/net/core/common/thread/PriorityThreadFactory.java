/*
 * Thread factory that creates non-daemon NamedThreads whose names are built from a prefix, a pool
 * number and a per-factory counter, and whose Java priority follows the factory's Priority.
 * poolNumber is static and shared by all factories, so each factory gets its own number, while
 * threadNumber counts threads within one factory.
 */
package com.bytedance.net.core.common.thread;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;
import com.bytedance.net.core.common.thread.Prioritized.Priority;
import com.bytedance.sdk.component.threadpool.core.NamedThread;

public class PriorityThreadFactory implements ThreadFactory {

    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;
    public final Priority priority;

    public PriorityThreadFactory(Priority priority, String threadPrefix) {
        this.priority = priority;
        SecurityManager s = System.getSecurityManager();
        // Threads join the security manager's group when one is installed, and otherwise the group
        // of the thread that builds the factory.
        group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        StringBuilder builder;
        if (TextUtils.isEmpty(threadPrefix)) {
            builder = new StringBuilder(StringHelper.getString(""));
        } else {
            builder = UiStringHelper.newBuilderWithString(threadPrefix);
        }
        // For example, the second factory created with prefix "net" uses "net2" plus the
        // separator, and its threads get the suffixes 1, 2, 3 and so on.
        namePrefix = builder
                .append(poolNumber.getAndIncrement())
                .append(StringHelper.getString(""))
                .toString();
    }

    public Thread newThread(Runnable r) {
        Thread t = new NamedThread(group, r, namePrefix + threadNumber.getAndIncrement(), 0L);
        if (t.isDaemon()) t.setDaemon(false);
        // LOW maps to MIN_PRIORITY; otherwise a thread already at NORM_PRIORITY keeps it, and any
        // other inherited priority is set to 3, including when priority is null.
        if (priority != null && priority.getLevel() == Priority.LOW.getLevel()) {
            t.setPriority(Thread.MIN_PRIORITY);
        } else if (t.getPriority() == Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        } else {
            t.setPriority(3);
        }
        return t;
    }
}
