/*
 * Creates non-daemon threads in a per-factory thread group, each named by a fixed prefix plus a
 * counter starting at 1, with the priority clamped into the legal range; subclasses override
 * createThread to choose the Thread class.
 */
package com.bytedance.sdk.component.threadpool;

import com.bytedance.sdk.component.threadpool.core.NamedThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class NamedThreadFactory implements ThreadFactory {

    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;
    public int priority;

    public NamedThreadFactory(int priority, String tag) {
        this.priority = priority;
        this.group = new ThreadGroup(new StringBuilder(StringHelper.getString("")).append(tag).toString());
        // The prefix joins StringHelper text, an extra part present only in debug mode, and the
        // tag.
        this.namePrefix = new StringBuilder(StringHelper.getString(""))
                .append(ThreadPoolSettings.INSTANCE.isDebug() ? StringHelper.getString("") : "").append(tag).toString();
    }

    public NamedThreadFactory(String tag) {
        this(Thread.NORM_PRIORITY, tag);
    }

    @Override
    public Thread newThread(Runnable r) {
        final StringBuilder name = new StringBuilder();
        UiStringHelper.appendDecodedTwoStrings(name, namePrefix, "");
        Thread t =
                createThread(group, r, name.append(threadNumber.getAndIncrement()).toString());
        // A new thread inherits daemon status from the thread creating it, so the flag is cleared
        // explicitly here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        // Out-of-range priorities are clamped and stored back, so later threads reuse the clamped
        // value: 15 becomes 10, and 0 or -3 becomes 1.
        if (priority > Thread.MAX_PRIORITY) {
            priority = Thread.MAX_PRIORITY;
        } else if (priority <= 0) {
            priority = Thread.MIN_PRIORITY;
        }
        t.setPriority(priority);
        return t;
    }

    public Thread createThread(ThreadGroup group, Runnable r, String name) {
        return new NamedThread(group, r, name);
    }
}
