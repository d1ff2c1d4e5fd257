/*
 * Lazily gets one shared object by calling a static method on a class loaded by name, and keeps it
 * in a static field. getInstance does this lookup under a class-level lock with a double null
 * check. If the result is still null on a background thread, it repeats the call on the main
 * looper and waits a bounded time for setInstance to store it. Errors are reported and leave the
 * field null.
 */
package com.bytedance.pangle.nativelib;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;

import app.download.core.StringHelper;

/**
 * Thread-safe holder for an object returned by a static method looked up by reflection.
 */
public class StaticInstanceHolder {

    public static Object instance;
    /**
     * Loaded by name once and kept, so later attempts and the main-thread retry reuse the same
     * class.
     */
    public static Class instanceClass;

    public static final Object getInstance() {
        if (instance == null)
            try {
                synchronized (StaticInstanceHolder.class) {
                    if (instance == null) {
                        if (instanceClass == null) {
                            instanceClass = Class.forName(StringHelper.getString(""));
                        }

                        instance = MethodUtils.invokeStaticMethod(instanceClass, StringHelper.getString(""));
                    }
                    if (instance == null) {
                        // Only background threads retry. A call on the main thread that gets null
                        // returns null at once, because waiting there would block the looper that
                        // has to run the retry.
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            final Object lock = new Object();
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        setInstance(MethodUtils.invokeStaticMethod(getInstanceClass(), StringHelper.getString("")));
                                    } catch (Exception e) {
                                        ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
                                    } finally {
                                        synchronized (lock) {
                                            // Notifies in finally, so the waiting thread wakes
                                            // whether the retry succeeded or failed.
                                            lock.notify();
                                        }
                                    }
                                }
                            });
                            // Skips the wait if the main thread has already set the instance
                            // before this check.
                            if (instance == null) {
                                synchronized (lock) {
                                    // wait up to 5 s for the main thread to provide the instance
                                    try {
                                        // The caller still holds the class lock while it waits, so
                                        // other getInstance callers also block for up to this
                                        // timeout. setInstance takes no lock, so the main thread
                                        // can store its result in the meantime. After the wait the
                                        // field is returned as it stands, which is null on
                                        // timeout.
                                        lock.wait(5000);
                                    } catch (InterruptedException e) {
                                        ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
            }


        return instance;
    }

    /**
     * Returns the stored value so the call can be used as an expression; it takes no lock.
     */
    public static Object setInstance(Object value) {
        return instance = value;
    }

    public static Class getInstanceClass() {
        return instanceClass;
    }
}
