/*
 * Keeps a registry of thread pools held by weak references, and hands out or trims the pools with
 * spare capacity. obtainExecutor and cleanup scan it through findAvailableExecutors for running
 * pools with empty queues and idle threads, ordered most idle first, and cleanup then shortens the
 * chosen pool's keep-alive. After such a scan, when thread reuse is enabled, a checkPools pass is
 * queued 100 ms later on the shared scheduler, and it shortens keep-alive on every idle pool.
 */
package com.bytedance.sdk.component.threadpool;

import com.bytedance.sdk.component.threadpool.core.CachedThreadPool;
import com.bytedance.sdk.component.threadpool.monitor.MonitoredQueue;
import com.bytedance.sdk.component.threadpool.monitor.NamedThreadFactoryImpl;
import com.bytedance.sdk.component.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

/**
 * 线程池管理
 */
public class ExecutorManager {

    /**
     * Shared instance. Its constructor schedules a task one minute out, which makes
     * ThreadPoolSettings build its scheduler if it has none yet.
     */
    public static final ExecutorManager INSTANCE = new ExecutorManager();
    public interface Reporter {

    }
    
    public interface Observer2 {
        
    }
    /**
     * Weak references let a pool be collected while it is still listed, so every scan skips
     * cleared entries.
     */
    public final List<WeakReference<ThreadPoolExecutor>> executors = new ArrayList<>();
    public Reporter observer;

    public Observer2 reporter;
    public ExecutorManager() {
        getScheduler().schedule(new Runnable() {
            @Override
            public void run() {
            }
        }, 1, TimeUnit.MINUTES);

    }

    /**
     * Reached through checkPools. It takes every currently reusable pool, unsorted, records each
     * pool's size under a name-plus-hash key, and shortens each pool's keep-alive so its idle
     * threads exit.
     */
    private void reportPoolStats() {
        final List<ThreadPoolExecutor> reusable = findAvailableExecutors(false, null, false);

        // 没有可用的线程池
        if (reusable == null || reusable.size() == 0) {
            return;
        }

        final Reporter observer = this.observer;
        if (observer != null) {
            ThreadUtils.getActiveThreadCount();
        }

        final Map<String, Integer> states = new HashMap<>();
        for (ThreadPoolExecutor executor : reusable) {
            if (executor == null) {
                continue;
            }
            // The pool label comes from the thread factory: the prefix of a NamedThreadFactory,
            // the name of a NamedThreadFactoryImpl, or else the factory's class name.
            final ThreadFactory threadFactory = executor.getThreadFactory();
            final String threadName;
            if (threadFactory instanceof NamedThreadFactory) {
                final NamedThreadFactory namedFactory = (NamedThreadFactory) threadFactory;
                threadName = namedFactory.namePrefix;
            } else if (threadFactory instanceof NamedThreadFactoryImpl) {
                final NamedThreadFactoryImpl namedFactory = (NamedThreadFactoryImpl) threadFactory;
                threadName = namedFactory.getName();
            } else {
                threadName = threadFactory.getClass().getName();
            }

            // 添加到统计列表里
            states.put(new StringBuilder().append(threadName).append(StringHelper.getString("")).
                    append(executor.hashCode()).toString(), executor.getPoolSize());
            resetKeepAlive(executor);
        }

        final Reporter observer2 = this.observer;
        if (observer2 != null) {
            ThreadUtils.getActiveThreadCount();
        }

    }

    /**
     * Returns running pools that have an empty queue and at least one idle thread. With
     * returnImmediatelyOnFind it stops at the first match. A non-null filterQueueName only
     * excludes pools whose queue is a PriorityBlockingQueue; the name itself is never compared.
     */
    private synchronized List<ThreadPoolExecutor> findAvailableExecutors(boolean returnImmediatelyOnFind, String filterQueueName, boolean sortReusableByLessLoad) {
        ArrayList<ThreadPoolExecutor> reusable = new ArrayList<>();
        for (WeakReference<ThreadPoolExecutor> executor : executors) {
            if (executor == null) {
                continue;
            }
            final ThreadPoolExecutor threadPool = executor.get();
            if (threadPool == null) {
                continue;
            }
             // Unwraps a MonitoredQueue so the priority test sees the real queue type, while the
             // emptiness test below still uses what getQueue returns.
             BlockingQueue<Runnable> queue = threadPool.getQueue();
            if (queue instanceof MonitoredQueue) {
                queue = ((MonitoredQueue) queue).getDelegate();
            }
            boolean priority = queue instanceof PriorityBlockingQueue;
            // A pool of size 4 with 3 active threads qualifies, but one with 4 of 4 active does
            // not; a pool with no threads yet has size 0 and never qualifies.
            if (!threadPool.isShutdown()
                    && !threadPool.isTerminated()
                    && !threadPool.isTerminating()
                    && threadPool.getQueue().isEmpty()
                    && (filterQueueName == null || !priority)
                    && threadPool.getActiveCount() < threadPool.getPoolSize()) {
                reusable.add(threadPool);
                if (returnImmediatelyOnFind) {
                    break;
                }
            }
        }
        // Orders pools by idle threads, most first: A with size 5 and 1 active (4 idle) comes
        // before B with size 3 and 0 active (3 idle). Counts are read live during the sort, so a
        // throw is logged and the list is returned as it stands.
        if (sortReusableByLessLoad && !returnImmediatelyOnFind) {
            try {
                Collections.sort(reusable, new Comparator() {
                    public int compare(Object va, Object vb) {
                        return compareIdleCapacity((ThreadPoolExecutor) va, (ThreadPoolExecutor) vb);
                    }

                    public int compareIdleCapacity(ThreadPoolExecutor a, ThreadPoolExecutor b) {
                        int aIdle = a.getPoolSize() - a.getActiveCount();
                        int bIdle = b.getPoolSize() - b.getActiveCount();
                        if (bIdle > aIdle) {
                            return 1;
                        }
                        if (aIdle > bIdle) {
                            return -1;
                        }
                        return 0;
                    }
                });
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        reusable.size();
        executors.size();
        return reusable;
    }

    public static void checkPools(ExecutorManager context) {
        context.reportPoolStats();
    }

    /**
     * Does nothing for an empty list or when no Observer2 is set. Otherwise it maps each pool's
     * label to its size and counts blocked or waiting threads of the root thread group per name.
     */
    private void reportThreadStates(List<ThreadPoolExecutor> executors, String queueName) {
        if (executors == null || executors.size() == 0) {
            return;
        }
        final Observer2 observer = this.reporter;
        if (observer == null) {
            return;
        }
        final Map<String, Integer> reuseable = new HashMap<>();
        for (ThreadPoolExecutor executor : executors) {
            if (executor == null) {
                continue;
            }
            final ThreadFactory threadFactory = executor.getThreadFactory();
            final String threadName;
            if (threadFactory instanceof NamedThreadFactory) {
                final NamedThreadFactory namedFactory = (NamedThreadFactory) threadFactory;
                threadName = namedFactory.namePrefix;
            } else if (threadFactory instanceof NamedThreadFactoryImpl) {
                final NamedThreadFactoryImpl namedFactory = (NamedThreadFactoryImpl) threadFactory;
                threadName = namedFactory.getName();
            } else {
                threadName = threadFactory.getClass().getName();
            }

            // 添加到统计列表里
            reuseable.put(new StringBuilder().append(threadName).append(StringHelper.getString("")).
                    append(executor.hashCode()).toString(), executor.getPoolSize());
        }
        final Map<String, Integer> activity = new HashMap<>();
        final ThreadGroup rootGroup = ThreadUtils.getRootThreadGroup();
        final int size = rootGroup.activeCount();
        // The array gets 1.5 times the estimated count, e.g. 10 active gives 15 slots, because
        // threads can start between activeCount and enumerate.
        final int tSize = size / 2 + size;
        final Thread[] workers = new Thread[tSize];
        int count = rootGroup.enumerate(workers);
        for (int j = 0; j < count; j++) {
            final Thread worker = workers[j];

            final Thread.State state = worker.getState();
            if (state == Thread.State.BLOCKED
                    || state == Thread.State.WAITING
                    || state == Thread.State.TIMED_WAITING) {
                String threadName = worker.getName();
                // Every match of a pattern from StringHelper is removed from the name, so threads
                // whose names differ only in matched text share one counter.
                threadName = threadName.replaceAll(StringHelper.getString(""), "");
                Integer active = activity.get(threadName);
                if (active != null) {
                    active++;
                } else {
                    active = 1;
                }
                activity.put(threadName, active);
            }
        }

    }

    /**
     * Makes a pool's idle threads exit now: keep-alive drops to 1 ns with core timeout on, and 10
     * ms later the saved keep-alive and core-timeout setting come back.
     */
    private void resetKeepAlive(ThreadPoolExecutor threadPool) {
        final long keepAliveNanos = threadPool.getKeepAliveTime(TimeUnit.NANOSECONDS);
        final boolean allowCoreTimeout = threadPool.allowsCoreThreadTimeOut();
        threadPool.setKeepAliveTime(1, TimeUnit.NANOSECONDS);
        // Switching core timeout off first means the next call always flips it from false to true,
        // which is the change that makes ThreadPoolExecutor interrupt idle workers.
        if (allowCoreTimeout) {
            threadPool.allowCoreThreadTimeOut(false);
        }
        threadPool.allowCoreThreadTimeOut(true);
        getScheduler().schedule(new Runnable() {
            @Override
            public void run() {
                // Core timeout is still on here, and ThreadPoolExecutor rejects a zero keep-alive
                // while it is on, so a saved 0 is restored as 60 ns.
                threadPool.setKeepAliveTime(keepAliveNanos == 0 ? 60 : keepAliveNanos, TimeUnit.NANOSECONDS);
                threadPool.allowCoreThreadTimeOut(allowCoreTimeout);
            }
        }, 10, TimeUnit.MILLISECONDS);
    }

    private ScheduledExecutorService getScheduler() {
        return ThreadPoolSettings.INSTANCE.getScheduledExecutor();
    }

    public String queueName(BlockingQueue queue) {
        if (queue instanceof MonitoredQueue) {
            return ((MonitoredQueue) queue).getName();
        }
        return queue.getClass().getName();
    }

    /**
     * 获取线程池 根据name
     * @param queueName
     * @param threadName
     * @return
     */
    public ThreadPoolExecutor obtainExecutor(String queueName, String threadName) {
        // threadName acts only as the filter described at findAvailableExecutors. The result is
        // the pool with the most idle threads, or null when none qualifies, and a check is queued
        // either way.
        List<ThreadPoolExecutor> reusable = findAvailableExecutors(false, threadName, true);
        reportThreadStates(reusable, queueName);
        ThreadPoolExecutor result = reusable.size() > 0 ? reusable.get(0) : null;
        scheduleCheck();
        return result;
    }

    public void scheduleCheck() {
        // When thread reuse is off no check is queued; otherwise checkPools runs 100 ms later on
        // the scheduler.
        if (ThreadPoolSettings.INSTANCE.isReuseThreads()) {
            getScheduler().schedule(new Runnable() {
                public void run() {
                    ExecutorManager.checkPools(ExecutorManager.this);
                }
            }, 100, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void register(CachedThreadPool obj) {
        // Dropping existing entries for the same pool first keeps each pool listed once, even if
        // it is registered twice.
        unregister(obj);
        executors.add(new WeakReference<>(obj));
    }

    public void cleanup(String name) {
        // Picks the most idle reusable pool and shortens its keep-alive so its idle threads exit;
        // it returns early, without queuing a check, when no pool qualifies.
        List<ThreadPoolExecutor> reusable = findAvailableExecutors(false, null, true);
        if (reusable == null || reusable.size() == 0) {
            return;
        }
        reportThreadStates(reusable, name);
        reusable.size();
        ThreadPoolExecutor threadPool = reusable.get(0);
        if (threadPool != null) {
            resetKeepAlive(threadPool);
        }
        scheduleCheck();
    }

    /**
     * 取消注册
     * @param obj
     */
    public synchronized void unregister(CachedThreadPool obj)
    {
        Iterator<WeakReference<ThreadPoolExecutor>> it = executors.iterator();
        while (it.hasNext()) {
            WeakReference<ThreadPoolExecutor> thread = (WeakReference<ThreadPoolExecutor>)it.next();
            // Matches by identity, so a reference already cleared by the collector is removed only
            // when obj is null.
            if (thread.get() == obj) {
                it.remove();
            }
        }
    }
}
