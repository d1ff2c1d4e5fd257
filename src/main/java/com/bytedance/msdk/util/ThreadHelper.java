/*
 * Holds process-wide threading setup in static fields: a dedicated HandlerThread, a lazily created
 * main-thread Handler and two bounded thread pools. The static block starts the handler thread,
 * computes the core size, then builds the core pool and the cached pool. execute, submit and
 * safeExecute hand work to the pools and log executor exceptions instead of throwing. The post and
 * runOnMain methods route Runnables to the handler thread or the main looper, and handler posts
 * call initHandlerThread when isHandlerReady reports false.
 */
package com.bytedance.msdk.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

import com.bytedance.msdk.h.cache.SessionTimer;
import com.bytedance.sdk.component.threadpool.core.CachedThreadPool;
import com.bytedance.sdk.component.threadpool.core.NamedThread;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadHelper {

   public static final Object sLock = new Object();
   /**
    * When true and sMainHandler has not been created yet, getMainHandler throws instead of
    * creating it, and so does everything that calls it, isMainThread included.
    */
   public static boolean sStrictMode = false;
   public static final ThreadPoolExecutor sExecutor;
   public static HandlerThread sHandlerThread;
   public static Handler sHandler;
   public static final Executor sCachedExecutor;
   public static final int cpuCount;
   public static final int corePoolSize;
   static {
      initHandlerThread();
      cpuCount = Runtime.getRuntime().availableProcessors();
      // Capped at 4, so eight cores give 4 threads and two cores give 2. It is computed before
      // createCorePool because that method reads it, and an earlier call would see 0.
      corePoolSize = Math.min(cpuCount, 4);
      sExecutor = createCorePool();
      sCachedExecutor = createCachedExecutor();
   }
   /**
    * Assigned after the static block has run, so the block must not set this field or the value
    * would be reset to null here.
    */
   public static Handler sMainHandler = null;

   public static Executor getExecutor() {
      return sExecutor;
   }

   public static void runOnMainThread(Runnable runnable) {
      if (isMainThread()) {
         runnable.run();
      } else {
         getMainHandler().post(runnable);
      }
   }

   public static boolean isOnHandlerThread() {
      return isHandlerReady() && sHandlerThread.getLooper() == Looper.myLooper();
   }

   /* 获取主线程handler */
   public static Handler getMainHandler() {
      synchronized (sLock) {
         if (sMainHandler == null) {
            if (sStrictMode) {
               throw new RuntimeException(StringHelper.getString(""));
            } else {
               sMainHandler = new Handler(Looper.getMainLooper());
            }
         }
         return sMainHandler;
      }
   }

   /* 在线程池中执行 */
   public static void execute(Runnable runnable) {
      safeExecute(sExecutor, runnable);
   }

   //构建单线程的线程池
   public static ExecutorService newExecutorService(String prefix, int capacity, RejectedExecutionHandler rejectedExecutionHandler) {
      // One thread and a queue of the given capacity; tasks beyond that go to the caller's
      // rejection handler, and a null prefix is appended as "null".
      return new CachedThreadPool(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(capacity), createThreadFactory(StringHelper.getString("").concat(String.valueOf(prefix))), rejectedExecutionHandler);
   }

   public static <V> Future<V> submit(Callable<V> callable) {
      try {
         // Any exception from the pool is logged and null is returned, so callers must check the
         // Future for null.
         return sExecutor.submit(callable);
      } catch (Exception e) {
          LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), e);
         return null;
      }
   }

   /* post task 到main thread */
   public static <V> FutureTask<V> postTask(FutureTask<V> futureTask) {
      getMainHandler().post(futureTask);
      return futureTask;
   }

   //构建一个线程工厂
    public static ThreadFactory createThreadFactory(final String threadName) {
        return new ThreadFactory() {
            // Each factory has its own counter starting at 1, so its first thread gets 1 after the
            // name part and each later one the next number.
            public final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                StringBuilder nameBuilder = new StringBuilder();
                UiStringHelper.appendDecodedTwoStrings(nameBuilder, threadName, "");
                String name = nameBuilder.append(threadNumber.getAndIncrement()).toString();
                return new NamedThread(r, name);
            }
        };
    }

   public static void initHandlerThread() {
      try {
         sHandlerThread = new HandlerThread(StringHelper.getString(""), -19);
         sHandlerThread.start();
         // Failures are only logged, not thrown, so the static initializer completes even without
         // a working handler thread.
         sHandler = new Handler(sHandlerThread.getLooper());
      } catch (Throwable throwable) {
         LogUtils.logThrowable(throwable);
      }
   }

   /* 在 handler 线程中执行 */
   public static void postToHandler(Runnable runnable) {
      if (isHandlerReady()) {
         if (isOnHandlerThread()) {
            runnable.run();
         } else {
            sHandler.post(runnable);
         }
      } else {
         initHandlerThread();
      }
   }

   public static void postDelayedToHandler(Runnable runnable, long delayMillis) {
      if (isHandlerReady()) {
         sHandler.postDelayed(runnable, delayMillis);
      } else {
         initHandlerThread();
      }
   }

   /* 安全执行器 */
   public static boolean safeExecute(Executor executor, Runnable runnable) {
      try {
         executor.execute(runnable);
         return true;
      } catch (Exception e) {
         LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), e);
         return false;
      }
   }

   public static boolean isHandlerReady() {
      return sHandlerThread != null && sHandlerThread.isAlive() && sHandler != null;
   }

   public static Executor getCachedExecutor() {
      return sCachedExecutor;
   }

   public static Looper getHandlerLooper() {
      if (isHandlerReady()) {
         return sHandlerThread.getLooper();
      }
      return null;
   }

   public static void runOnMainThreadAndWait(Runnable runnable) {
      if (isMainThread()) {
         runnable.run();
      } else {
         // The caller blocks until the main looper runs the task; interruption or an exception
         // from the runnable is rethrown wrapped in RuntimeException.
         FutureTask<Void> futureTask = new FutureTask<>(runnable, null);
         ThreadHelper.postTask(futureTask);
         try {
            futureTask.get();
         } catch (Exception e) {
            throw new RuntimeException(StringHelper.getString(""), e);
         }
      }
   }

   public static void postDelayedOnMain(Runnable runnable, long delayMillis) {
      getMainHandler().postDelayed(runnable, delayMillis);
   }

   public static Executor createCachedExecutor() {
      int size = 2;
      // Two threads with a 256-slot queue; when both threads are busy and the queue is full,
      // DiscardPolicy drops the new task without notice.
      return new CachedThreadPool(size, size, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(256), createThreadFactory(StringHelper.getString("")), new ThreadPoolExecutor.DiscardPolicy());
   }

   public static ThreadPoolExecutor createCorePool() {
      // Up to 1024 queued tasks; on overflow, DiscardOldestPolicy drops the oldest queued task to
      // admit the new one, and each such rejection increments the SessionTimer count.
      CachedThreadPool executor = new CachedThreadPool(corePoolSize, corePoolSize, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(1024), createThreadFactory(StringHelper.getString("")), new ThreadPoolExecutor.DiscardOldestPolicy(){
         @Override
         public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
            super.rejectedExecution(r, e);
            SessionTimer.getInstance().incrementCount();
         }
      });
      try {
         // With the 30-second keep-alive, idle core threads exit too, so the pool can shrink to no
         // threads; a failure here is logged and the pool is returned anyway.
         executor.allowCoreThreadTimeOut(true);
      } catch (Exception e) {
         LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), e);
      } catch (NoSuchMethodError e) {
         LogUtils.logThrowable(e);
      }
      return executor;
   }
   /* 是否是主线程 */
   public static boolean isMainThread() {
      // Goes through getMainHandler, so the first call may create the main handler, or throw in
      // strict mode.
      return getMainHandler().getLooper() == Looper.myLooper();
   }
}
