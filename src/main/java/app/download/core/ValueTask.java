/*
 * Runs a callable once on a shared cached thread pool and keeps its single result, value or
 * exception, in a volatile field. When the future completes, the result is stored and a
 * ResultRunnable is posted to the main looper. Listeners added after completion are called at once
 * with the stored value or exception, and are also kept in insertion order. Cancelled tasks store
 * nothing.
 */
package app.download.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class ValueTask<T> {
    /**
     * The executor is static and shared by every ValueTask, and the pool adds threads as needed.
     */
    public static Executor EXECUTOR = Executors.newCachedThreadPool();
    public final Set<LottieListener<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
    public final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    public volatile LottieResult<T> value = null;

    /**
     * Runs the callable on {@link ValueTask#EXECUTOR}; the result is posted
     * through a handler on the main looper.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ValueTask(Callable<LottieResult<T>> callable) {
        ResultFutureTask task = new ResultFutureTask(callable);
        ValueTask.EXECUTOR.execute(task);
    }

    private void setResult(@Nullable LottieResult<T> result) {
        // A second result throws, so each task sets its value at most once.
        if (this.value != null) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
        this.value = result;
        this.handler.post(new ResultRunnable(this));
    }

    /**
     * Adds a failure listener; it is called at once if an exception is already set.
     */
    public synchronized ValueTask<T> addFailureListener(LottieListener<Throwable> listener) {
        if (value != null && value.getException() != null) {
            listener.onResult(value.getException());
        }
        failureListeners.add(listener);
        return this;
    }

    /**
     * Adds a success listener; it is called at once if a value is already set.
     */
    public synchronized ValueTask<T> addSuccessListener(LottieListener<T> listener) {
        if (value != null && value.getValue() != null) {
            listener.onResult(value.getValue());
        }
        successListeners.add(listener);
        return this;
    }

    public class ResultFutureTask extends FutureTask<LottieResult<T>> {
        public ResultFutureTask(Callable<LottieResult<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            if (isCancelled()) {
                // Cancelled tasks deliver no result.
                return;
            }

            try {
                postResult(ValueTask.this, get());
            } catch (InterruptedException | ExecutionException e) {
                postResult(ValueTask.this, new LottieResult<>(e));
            }
        }
    }

    /**
     * Stores the result on the given task, and throws if that task already has one.
     */
    public static void postResult(ValueTask value, LottieResult result) {
        value.setResult(result);
    }
}
