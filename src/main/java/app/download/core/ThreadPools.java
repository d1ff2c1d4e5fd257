/*
 * Builds three fixed-size executors when the class loads: network with 5 threads at priority 8,
 * priority with 2 threads, and io with 3 threads. Core size equals maximum and every queue is
 * effectively unbounded, so a pool never grows past its core size and extra work waits in its
 * queue. Work for the priority pool must be Comparable, because its PriorityBlockingQueue orders
 * elements naturally. Idle threads, core ones included, end after 5 seconds, and
 * NamedThreadFactory names each thread and sets its priority.
 */
package app.download.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    public static final ThreadPoolExecutor
            networkPool = new ThreadPoolExecutor(
            5, 5,           // 核心5个线程
            5, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(Integer.MAX_VALUE), // 无界队列
            new NamedThreadFactory(StringHelper.getString(""), 8) // 稍高优先级
    );

    // 优先级任务池（基于 PriorityBlockingQueue）
    public static final ThreadPoolExecutor
            priorityPool = new ThreadPoolExecutor(
            2, 2,           // 2核心线程
            5, TimeUnit.SECONDS,
            new PriorityBlockingQueue<>(),
            new NamedThreadFactory(StringHelper.getString(""), 3)
    );

    public static final ThreadPoolExecutor
            ioPool = new ThreadPoolExecutor(
            3, 3,
            5, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(Integer.MAX_VALUE),
            new NamedThreadFactory(StringHelper.getString(""), 3)
    );

    static {
        new Handler(Looper.getMainLooper());
        // Lets core threads time out after the 5-second keep-alive as well. This needs a positive
        // keep-alive, or allowCoreThreadTimeOut throws IllegalArgumentException.
        priorityPool.allowCoreThreadTimeOut(true);
        networkPool.allowCoreThreadTimeOut(true);
        ioPool.allowCoreThreadTimeOut(true);
    }

    // 自定义线程工厂（命名 + 优先级）
    public static final class NamedThreadFactory implements ThreadFactory {
        public final String namePrefix;
        public final AtomicInteger threadCount = new AtomicInteger(1);
        public final int priority;

        public NamedThreadFactory(String namePrefix, int priority) {
            this.namePrefix = namePrefix;
            this.priority = priority;
        }

        @Override
        public final Thread newThread(@NonNull Runnable r) {
            // The name is a StringHelper string, then the prefix, then a per-factory counter
            // starting at 1, so successive threads end in 1, 2, 3.
            Thread t = new Thread(r, StringHelper.getString("") +
                    namePrefix + threadCount.getAndIncrement());
            t.setDaemon(false); // 非守护线程
            // Thread.setPriority accepts only 1 to 10, and the 8 and 3 passed here fall within
            // that range.
            t.setPriority(priority);
            return t;
        }
    }
}
