/*
 * Base for a task that runs as a Callable under DownloadTaskManager. call() sets the state to 2
 * and runs the subclass's compute(); then, in a finally block, it sets the state to 3 and removes
 * the task from the manager, so both happen even when compute() throws. Each state change is
 * pushed to the progress listeners, while the result callbacks learn of success or of the failure
 * held in the result Task. PrioritizedRunnable runs a Callable for an executor and hands its value
 * or error to a TaskSource.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务
 */
public abstract class Task2<T> implements Callable<T> {

    public final String identifier;

    public Task2(String identifier, Object payload) {
        this.identifier = identifier;
        this.payload = payload;
        // The manager is the shared singleton, taken once at construction; call() later removes
        // this task from it.
        this.policy = DownloadTaskManager.getInstance();
    }

    public void setState(final int nm) {
        synchronized (this) {
            this.progress = nm;
        }
        // Listeners run on the calling thread over a copy of the set, so a listener may add or
        // remove listeners during its callback.
        if (this.progressListeners.size() > 0) {
            new Runnable() {
                @Override
                public void run() {
                    for (LoadCallback bundleStateChangeListener : new ArrayList<>(Task2.this.progressListeners)) {
                        bundleStateChangeListener.onResult(identifier, progress);
                    }
                }
            }.run();
        }
    }

    /**
     * 任务状态：2开始 3结束
     */
    public int progress;
    public DownloadTaskManager policy;

    public void notifySuccess() {
        if (this.successListeners.size() > 0) {
            for (ResultCallback<T> resultCallback : new ArrayList<>(this.successListeners)) {
                // The cast requires this task to be a DownloadCall; the same callback set also
                // receives failures in notifyFailure.
                resultCallback.onSuccess(((DownloadCall) this).response);
            }
        }
    }

    public void notifyFailure() {
        // A faulted result reports its own error and a cancelled one reports a new VoiceException;
        // in any other state no callback is called. A VoiceException goes as the client error, a
        // ServiceException as the service error, and anything else is wrapped in a VoiceException.
        Exception error;
        if (this.result.isFaulted()) {
            error = this.result.getError();
        } else if (this.result.isCancelled()) {
            error = new VoiceException(StringHelper.getString(""));
        } else {
            error = null;
        }
        if (error != null) {
            if (this.successListeners.size() > 0) {
                for (ResultCallback<T> resultCallback : new ArrayList<>(this.successListeners)) {
                    if (error instanceof VoiceException) {
                        resultCallback.onFailure((VoiceException) error, null);
                    } else if (error instanceof ServiceException) {
                        resultCallback.onFailure(null, (ServiceException) error);
                    } else {
                        resultCallback.onFailure(new VoiceException(error), null);
                    }
                }
            }
        }
    }

    public final boolean isCancelled() {
        // True only when a ScheduledTaskHolder is set and it reports isAvailable().
        return this.state != null && this.state.isAvailable();
    }

    public abstract T compute();

    public static class PrioritizedRunnable<TResult> implements Runnable, Comparable {
        public DelegatingState token;
        public int priority;
        public int order;
        public static AtomicInteger sequence = new AtomicInteger(0);
        public TaskSource<TResult> taskSource;
        public Callable<TResult> callable;

        @Override
        public int compareTo(@NonNull Object obj) {
            Runnable thatRunnable = (Runnable) obj;
            if (!(thatRunnable instanceof PrioritizedRunnable)) {
                return 0;
            }
            PrioritizedRunnable<TResult> that = (PrioritizedRunnable<TResult>) thatRunnable;
            // Higher priority sorts first and ties go to the runnable made earlier: priorities 5
            // and 3 give 3 - 5 = -2, so the priority-5 runnable comes first. A
            // non-PrioritizedRunnable compares as equal.
            int result = that.priority - priority;
            return result == 0 ? order - that.order : result;
        }

        public PrioritizedRunnable(TaskSource<TResult> taskSource, DelegatingState token, Callable<TResult> callback, int priority) {
            this.taskSource = taskSource;
            this.token = token;
            callable = callback;
            this.priority = priority;
            // The shared static counter is incremented atomically, so each runnable gets a
            // distinct order, starting at 1.
            order = sequence.addAndGet(1);
        }


        @Override
        public void run() {
            // When the token is enabled before the run, the callable is skipped. A
            // CancellationException from the callable takes the same ensureNotDone path, and any
            // other exception is stored on the source.
            if (token != null && token.isEnabled()) {
                taskSource.ensureNotDone();
                return;
            }
            try {
                TResult result = callable.call();
                taskSource.setResult(result);
            } catch (CancellationException e) {
                taskSource.ensureNotDone();
            } catch (Exception e) {
                taskSource.setException(e);
            }
        }
    }

    public Executor executor;
    public Task<T> result;
    public Set<ResultCallback<T>> successListeners = new HashSet<>(2);
    public Set<ProgressListener2> requestListeners = new HashSet<>(2);
    public Set<LoadCallback> progressListeners = new HashSet<>(2);
    public TaskListener listener;
    public ScheduledTaskHolder state;
    public Executor callbackExecutor;
    public final Object payload;

    @Override
    public T call() {
        try {
            Logger5.debug(StringHelper.getString(""), StringHelper.getString(""), getIdentifier());
            setState(2);
            return compute();
        } finally {
            Logger5.debug(StringHelper.getString(""), StringHelper.getString(""), getIdentifier());
            setState(3);
            policy.removeTask(this);
        }
    }

    public final String getIdentifier() {
        return identifier;
    }

    /**
     * 添加监听器
     */
    public final Task2<T> addListener(ProgressListener2 downloadListener) {
        // Null listeners are ignored and the set drops duplicates; the method returns this for
        // chaining.
        if (downloadListener != null) {
            requestListeners.add(downloadListener);
        }
        return this;
    }

    public interface TaskListener {

    }

    public interface ResultCallback<T> {
        void onSuccess(CallResult result);

        void onFailure(VoiceException clientError, ServiceException serviceError);
    }
}
