package app.download.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class Task<TResult> {

    public static final ExecutorService backgroundExecutor = ThreadPools2.instance.ioExecutor;
    /**
     * The default executor for {@code call} and continuations.
     */
    public static final Executor immediateExecutor = ThreadPools2.instance.boundedExecutor;
    public static final Executor uiExecutor = MainExecutors.instance.uiThread;

    public final Object lock = new Object();
    public boolean completed;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    public boolean errorHandled;
    public ValueHolder2 cancelRegistration;
    public List<Continuation<TResult, Void>> continuations = new ArrayList<>();

    static {
        new Task<>(null);
        new Task<>(Boolean.TRUE);
        new Task<>(Boolean.FALSE);
        new Task<>(true);
    }


    /**
     * Creates a completed task with the given value.
     */
    public Task(TResult result) {
        trySetResult(result);
    }

    /**
     * Creates a task that is already cancelled, or completed with a null result.
     */
    public Task(boolean cancelled) {
        if (cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    /**
     * Constructs a new unresolved Task.
     */
    public Task() {
    }

    /**
     * Invokes the callable on the default executor, returning a {@code Task} to represent the
     * operation.
     *
     * @param callable The callable to invoke.
     * @return A Task that will be resolved with the result of the callable.
     */
    public static <TResult> Task<TResult> call(final Callable<TResult> callable) {
        return call(callable, Task.immediateExecutor, null);
    }

    /**
     * Invokes the callable on the given executor, returning a {@code Task} to represent the
     * operation.
     *
     * @param callable The callable to invoke.
     * @param executor The executor to run the callable on.
     * @return A Task that will be resolved with the result of the callable.
     */
    public static <TResult> Task<TResult> call(final Callable<TResult> callable, Executor executor) {
        return call(callable, executor, null);
    }

    /**
     * Invokes the callable on the default executor, returning a {@code Task} to represent the
     * operation. The task is cancelled instead if {@code ct} is set when the callable would run.
     *
     * @param callable The callable to invoke.
     * @param ct       Cancels the task when set; may be null.
     * @return A task that will be completed in the specified way depending on behavior of callable.
     */
    public static <TResult> Task<TResult> call(final Callable<TResult> callable, DelegatingState ct) {
        return call(callable, Task.immediateExecutor, ct);
    }

    /**
     * Invokes the callable using the given executor, returning a {@code Task} to represent the
     * operation. The task is cancelled instead if {@code ct} is set when the callable would run.
     *
     * @param callable The callable to invoke.
     * @param executor The executor to use when running the task.
     * @param ct       Cancels the task when set; may be null.
     * @return A task that will be completed in the specified way depending on behavior of callable.
     */
    public static <TResult> Task<TResult> call(final Callable<TResult> callable, final Executor executor, final DelegatingState ct) {
        final TaskSource taskSource = new TaskSource<>();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (ct != null && ct.isEnabled()) {
                        taskSource.ensureNotDone();
                        return;
                    }
                    try {
                        taskSource.setResult(callable.call());
                    } catch (CancellationException e) {
                        taskSource.ensureNotDone();
                    } catch (Exception e) {
                        taskSource.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            taskSource.setException(new WrappedException(e));
        }
        return taskSource.taskState;
    }


    /**
     * Adds a continuation that runs on the default executor once this task has completed.
     *
     * @param continuation The continuation to be run after this task has completed.
     * @param <TContinuationResult> The type of object the continuation will return.
     * @return A new task that will be resolved after the given continuation runs.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        boolean completed;
        final TaskSource taskSource = new TaskSource<TContinuationResult>();
        Executor executor = Task.immediateExecutor;
        synchronized (lock) {
            synchronized (lock) {
                completed = this.completed;
            }
            if (!completed) {
                continuations.add(new TaskExecutor(this, taskSource, continuation, executor, null));
            }
        }
        if (completed) {
            try {
                executor.execute(new CancellableLoadTask(null, taskSource, continuation, this));
            } catch (Exception e) {
                taskSource.setException(new WrappedException(e));
            }
        }
        return taskSource.taskState;
    }

    /**
     * @return true if the task was cancelled.
     */
    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    /**
     * @return true if the task has an error.
     */
    public boolean isFaulted() {
        synchronized (lock) {
            return getError() != null;
        }
    }

    /**
     * Returns the error of the task, if any, and marks it as handled.
     *
     * @return The error value from the task.
     */
    public Exception getError() {
        synchronized (lock) {
            if (error != null) {
                errorHandled = true;
                if (cancelRegistration != null) {
                    cancelRegistration.value = null;
                    cancelRegistration = null;
                }
            }
            return error;
        }
    }

    /**
     * If the task is not completed, marks it as cancelled and runs its continuations.
     * This can be called from any thread.
     */
    public boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            cancelled = true;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * If the task is not completed, sets its result and runs its continuations.
     * This can be called from any thread.
     */
    public boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * Runs all of the continuations synchronously.
     */
    public final void runContinuations() {
        synchronized (lock) {
            for (Continuation<TResult, Void> continuation : continuations) {
                try {
                    continuation.continueWith(this);
                } catch (RuntimeException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
            continuations = null;
        }
    }
}
