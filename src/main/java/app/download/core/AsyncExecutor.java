/*
 * Runs background work on a single-thread pool built on first use, and keeps a main-thread handler
 * and a shared Random. Work given to submit or post runs one task at a time in arrival order.
 * saveSampled writes a string into private shared preferences for about one call in twenty.
 */
package app.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncExecutor {
    public static volatile ThreadPoolExecutor executor;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Random RANDOM = new Random();


    /**
     * 提交任务
     *
     * @param task 任务
     * @param <T>  类型
     * @return 结果
     */
    public static <T> Future<T> submit(Callable<T> task) {
        if (executor == null) {
            // 初始化线程池
            initExecutor();
        }
        return executor.submit(task);
    }

    /**
     * One core and one maximum thread with an unbounded queue means extra tasks wait in the queue
     * instead of adding threads. The 30-second keep-alive applies only above the core size, so the
     * single thread stays alive.
     */
    public static void initExecutor() {
        executor = new ThreadPoolExecutor(1,             //核心线程数
                1, //最大线程数
                30L, TimeUnit.SECONDS,                         //超时时间
                new LinkedBlockingQueue()); //阻塞队列
    }

    public static void post(Runnable runnable) {
        if (executor == null) {
            // 初始化线程池
            initExecutor();
        }
        executor.execute(runnable);
    }


    /**
     * A null context returns at once and nothing is written.
     */
    public static void saveSampled(String info, Context context) {
        if (context == null) {
            return;
        }
        //抽样5%
        int r = RANDOM.nextInt(100);
        // nextInt(100) yields 0 to 99, so only values 0 through 4 pass: five in a hundred, about
        // 5%.
        if (r < 5) {
            // Any failure while writing preferences is printed and swallowed, so sampling never
            // throws into the caller.
            try {
                context.getSharedPreferences( StringHelper.getString(""), Context.MODE_PRIVATE)
                        .edit()
                        .putString( StringHelper.getString(""), info)
                        .apply();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
