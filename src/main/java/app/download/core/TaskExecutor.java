/*
 * Continuation that, when a task completes, schedules a CancellableLoadTask on the given executor
 * with the stored state, the completion source, the continuation and the completed task. The
 * constructor's first Task argument is not stored.
 */
package app.download.core;

import java.util.concurrent.Executor;

public class TaskExecutor implements Continuation {

   public final DelegatingState task;
   public final TaskSource callback;
   public final Continuation listener;
   public final Executor executor;

   public TaskExecutor(final Task task, final TaskSource taskCompletionSource, final Continuation onSuccessContinuation, final Executor executor, final DelegatingState task1) {
      this.callback = taskCompletionSource;
      this.listener = onSuccessContinuation;
      this.executor = executor;
      this.task = task1;
   }

   @Override
   public Object continueWith(Task completedTask) {
      TaskSource callback = this.callback;
      Continuation listener = this.listener;
      Executor executor = this.executor;
      DelegatingState task = this.task;
      try {
         // The real work runs later on the executor, so continueWith always returns null at once.
         executor.execute(new CancellableLoadTask(task, callback, listener, completedTask));
      } catch (Exception e) {
         // If the executor refuses the job, the failure goes to the completion source wrapped in a
         // WrappedException, so the pending task is completed instead of left waiting.
         callback.setException(new WrappedException(e));
      }

      return null;
   }
}
