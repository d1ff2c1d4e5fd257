/*
 * Continuation that hands a finished task to an executor instead of running the follow-up inline.
 * Each continueWith call wraps the stored sink, chain continuation, interceptor state and the
 * finished task in a ResultTask and submits that job.
 */
package app.download.core;

import java.util.concurrent.Executor;

public class AsyncTaskRunner implements Continuation {
    public final TaskSource sink;
    public final Continuation chain;
    public final Executor executor;
    public final DelegatingState interceptor;

    /**
     * The task argument is not stored; the relevant task arrives later through continueWith.
     */
    public AsyncTaskRunner(Task task, TaskSource sink, Continuation chain, Executor executor, DelegatingState interceptor) {
        this.sink = sink;
        this.chain = chain;
        this.executor = executor;
        this.interceptor = interceptor;
    }

    @Override
    public Object continueWith(Task task) {

        final TaskSource taskSource = this.sink;
        final Continuation continuation = this.chain;
        final Executor executor = this.executor;
        final DelegatingState delegatingState = this.interceptor;
        try {
            executor.execute(new ResultTask(delegatingState, taskSource, continuation, task));
        } catch (Exception e) {
            taskSource.setException(new WrappedException(e));
        }
        // Always returns null; the outcome is not passed back through this return value.
        return null;
    }
}
