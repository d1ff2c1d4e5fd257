/*
 * Adapts a ScheduledTask to Callable by running task.job.execute(); any Exception is wrapped in an
 * Error, so it escapes handlers that catch only Exception.
 */
package app.download.core;

import java.util.concurrent.Callable;

public class TaskCaller implements Callable<Void> {
  public final ScheduledTask task;

  public TaskCaller(ScheduledTask task) {
    this.task = task;
  }

  @Override
  public Void call() {
      try {
          task.job.execute();
      } catch (Exception e) {
        throw new Error(e);
      }
      return null;
  }
}
