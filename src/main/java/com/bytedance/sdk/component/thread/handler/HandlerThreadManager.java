/*
 * Hands out Handlers backed by HandlerThreads and reuses pooled wrappers where it can.
 * obtainThread takes a wrapper from the pool or starts a new named thread. releaseThread returns a
 * wrapper to the pool or releases it when the pool refuses. The shared work and timer handlers are
 * created lazily through the same path, and nothing here releases them.
 */
package com.bytedance.sdk.component.thread.handler;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.SafeHandler;

import app.download.core.StringHelper;

public class HandlerThreadManager {

    public Handler workHandler, timerHandler;

    /**
     * Created with 2; when obtain returns null, obtainThread starts a fresh thread instead.
     */
    public final WrapperPool<HandlerWrapper> threadPool = WrapperPool.create(2);

    /**
     * The JVM initializes INSTANCE on first access to this holder class, so the singleton is built
     * once, on first use, without explicit locking.
     */
    public static class InstanceHolder {
        public static HandlerThreadManager getInstance() {
            return InstanceHolder.INSTANCE;
        }

        public static final HandlerThreadManager INSTANCE = new HandlerThreadManager();
    }

    private HandlerThreadManager() {

    }

    public static HandlerThreadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    // Quits the looper once its queue is idle, otherwise checks again a second later.
    private void quitIfIdle(final Handler handler, final Handler timer) {
        // Pending messages are removed before quitting; while busy, the retry is posted to timer
        // every 1000 ms, so timer's looper must still be running.
        if (handler.getLooper().getQueue().isIdle()) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
        } else {
            timer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    quitIfIdle(handler, timer);
                }
            }, 1000);
        }
    }

    private HandlerWrapper createThread(SafeHandler.MessageCallback messageCallback, String threadName) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        return new HandlerWrapper(thread, messageCallback);
    }

    public Handler getWorkHandler() {
        // Built on first call under the class lock, and the inner check stops two racing callers
        // from each creating a handler.
        if (workHandler == null) {
            synchronized (HandlerThreadManager.class) {
                if (workHandler == null) {
                    String workStr = StringHelper.getString("");
                    workHandler = obtainThread(workStr);
                }
            }
        }
        return workHandler;
    }

    /**
     * A reused wrapper gets the new callback and renames its thread by posting a runnable, so the
     * rename happens after work already queued there. A new thread gets its name at construction.
     */
    public SafeHandler obtainThread(SafeHandler.MessageCallback messageCallback, String threadName) {
        HandlerWrapper wrapper = threadPool.obtain();
        if (wrapper != null) {
            wrapper.setMessageCallback(messageCallback);
            wrapper.post(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName(threadName);
                }
            });

        } else {
            wrapper = createThread(messageCallback, threadName);
        }
        return wrapper;
    }

    public SafeHandler obtainThread(String threadName) {
        return obtainThread(null, threadName);
    }

    public boolean releaseThread(SafeHandler thread) {
        // Returns true for any HandlerWrapper, pooled or released; any other SafeHandler returns
        // false and is left untouched.
        if (thread instanceof HandlerWrapper) {
            HandlerWrapper wrapper = (HandlerWrapper) thread;
            if (!threadPool.recycle(wrapper)) {
                wrapper.release();
            }
            return true;
        }
        return false;
    }

    public Handler getTimerHandler() {
        if (timerHandler == null) {
            synchronized (HandlerThreadManager.class) {
                if (timerHandler == null) {
                    String timerStr = StringHelper.getString("");
                    timerHandler = obtainThread(timerStr);
                }
            }
        }
        return timerHandler;
    }
}
