/*
 * Wraps an AdTask as a Runnable, so it can be posted or run on a thread; run() calls execute().
 */
package app.download.core;

public class TaskRunner implements Runnable {
    public final AdTask task;

    public TaskRunner(AdTask rewardVideoTask) {
        this.task = rewardVideoTask;
    }

    public void run() {
        this.task.execute();
    }
}
