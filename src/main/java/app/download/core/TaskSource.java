/*
 * Producer side of a Task. It holds one Task and completes it exactly once with a cancellation, an
 * error or a result, and throws IllegalStateException if the task has already finished.
 */
package app.download.core;

public class TaskSource<TResult> {
    public final Task<TResult> taskState;

    public TaskSource() {
        this.taskState = new Task<>();
    }

    /**
     * Tries to cancel the task and throws when it was already completed.
     */
    public void ensureNotDone() {


        if (!this.taskState.trySetCancelled()) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
    }

    public void setException(Exception e) {
        Task<TResult> task = this.taskState;
        boolean set;
        // Under the task's lock, the completed flag, the error and errorHandled are set together,
        // waiters are woken, and continuations run before the lock is released. Any later
        // completion attempt therefore sees completed and fails.
        synchronized (task.lock) {
            set = false;
            if (!task.completed) {
                task.completed = true;
                task.error = e;
                task.errorHandled = false;
                task.lock.notifyAll();
                task.runContinuations();
                set = true;
            }
        }
        // The exception is thrown after the lock is released, only when the task had already
        // completed.
        if (!set) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
    }

    public void setResult(TResult result) {
        if (!this.taskState.trySetResult(result)) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
    }

}
