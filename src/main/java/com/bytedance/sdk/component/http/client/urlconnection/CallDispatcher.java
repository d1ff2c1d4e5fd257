/*
 * Limits how many asynchronous calls run at once and queues the rest in arrival order. enqueue
 * either starts a call on the pool or parks it in readyAsyncCalls; when a running call ends,
 * finishAsyncCall removes it and promoteCalls starts waiting calls until the limit is reached
 * again. Synchronous calls are only tracked and never count toward the limit. Every deque change
 * happens while holding this object's lock.
 */
package com.bytedance.sdk.component.http.client.urlconnection;

import com.bytedance.sdk.component.http.client.Dispatcher;
import com.bytedance.sdk.component.threadpool.core.CachedThreadPool;
import com.bytedance.sdk.component.threadpool.core.NamedThread;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.core.StringHelper;

public class CallDispatcher extends Dispatcher {


    /**
     * Ready async calls in the order they'll be run.
     */
    public final Deque<HttpCall.AsyncCall> readyAsyncCalls = new ArrayDeque<>();

    /**
     * Running asynchronous calls. Includes canceled calls that haven't finished yet.
     */
    public final Deque<HttpCall.AsyncCall> runningAsyncCalls = new ArrayDeque<>();

    /**
     * Running synchronous calls. Includes canceled calls that haven't finished yet.
     */
    public final Deque<HttpCall> runningSyncCalls = new ArrayDeque<>();

    /**
     * With the default of 64, a 65th concurrent async call waits in readyAsyncCalls until one of
     * the 64 running calls finishes.
     */
    public AtomicInteger maxRequests = new AtomicInteger(64);

    public ExecutorService executorService;

    public CallDispatcher() {
        if (executorService == null) {
            // Threads are non-daemon with priority 10; the cap on concurrent async calls is kept
            // by enqueue and promoteCalls through maxRequests.
            executorService = new CachedThreadPool(0, Integer.MAX_VALUE, 20L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable runnable) {
                            Thread m = new NamedThread(runnable, StringHelper.getString(""));
                            m.setDaemon(false);
                            m.setPriority(10);
                            return m;
                        }
                    });
        }
    }

    @Override
    public int getMaxRequests() {
        return maxRequests.get();
    }

    @Override
    public void setMaxRequests(int maxRequests) {
        // A new limit does not start queued calls at once; it takes effect on the next enqueue or
        // the next finished async call.
        this.maxRequests.set(maxRequests);
    }

    // Not applied by this dispatcher
    @Override
    public void setMaxRequestsPerHost(int maxRequestsPerHost) {

    }

    public synchronized void enqueue(HttpCall.AsyncCall call) {
        try {
            // Below the limit the call is recorded as running, marked dispatched and submitted at
            // once; otherwise it joins the tail of readyAsyncCalls and gets its dispatch mark only
            // when promoted.
            if (runningAsyncCalls.size() < getMaxRequests()) {
                runningAsyncCalls.add(call);
                if (call != null) {
                    call.finishTiming();
                }
                executorService().submit(call);
            } else {
                readyAsyncCalls.add(call);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Add other sync call
     *
     * @param syncCall
     */
    public synchronized void addSyncCall(HttpCall syncCall) {
        runningSyncCalls.add(syncCall);
    }

    @Override
    public ExecutorService executorService() {
        return executorService;
    }

    public void finishAsyncCall(HttpCall.AsyncCall asyncCall) {
        finishCall(runningAsyncCalls, asyncCall, true);
    }

    public void finishSyncCall(HttpCall syncCall) {
        // Sync calls never free an async slot, so no promotion follows.
        finishCall(runningSyncCalls, syncCall, false);
    }

    /**
     * Removal and promotion share the lock with enqueue, so a finishing call and a new enqueue
     * cannot both claim the last free slot.
     */
    private <T> void finishCall(Deque<T> calls, T call, boolean promoteCalls) {
        synchronized (this) {
            calls.remove(call);

            if (promoteCalls) {
                promoteCalls();
            }
        }
    }

    private void promoteCalls() {
        if (runningAsyncCalls.size() >= getMaxRequests()) {
            return; // Already running max capacity.
        }

        if (readyAsyncCalls.isEmpty()) {
            return; // No ready calls to promote.
        }

        // Starts ready calls in FIFO order and stops as soon as running calls reach the limit;
        // with a limit of 64 and 63 running, exactly one ready call starts.
        for (Iterator<HttpCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
            HttpCall.AsyncCall asyncCall = i.next();
            i.remove();
            runningAsyncCalls.add(asyncCall);
            if (asyncCall != null) {
                asyncCall.finishTiming();
            }
            executorService().submit(asyncCall);

            if (runningAsyncCalls.size() >= getMaxRequests()) {
                return; // Reached max capacity.
            }
        }
    }
}
