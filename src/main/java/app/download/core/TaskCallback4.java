/*
 * Continuation that reports a finished task's outcome to its Task2, treating the result as success
 * unless it is faulted or cancelled. Without an executor the matching notify method is called
 * directly on the current thread. Otherwise a success or failure callable is scheduled on that
 * executor.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class TaskCallback4 implements Continuation<Object, Object> {
    public final Task2 task;

    public TaskCallback4(Task2 httpTask) {
        task = httpTask;
    }

    @Override
    public Object continueWith(Task<Object> result){
        Callable<Void> callable;
        if (!result.isFaulted() && !result.isCancelled()) {
            if (task.executor == null) {
                task.notifySuccess();
                return null;
            }
            callable = new SuccessCallable(this);
        } else {
            if (task.executor == null) {
                task.notifyFailure();
                return null;
            }
            callable = new FailureCallable(this);
        }
        return Task.call(callable, task.executor);
    }
}
