package app.download.core;

public class ActionTask<T> implements Runnable {
    public final ActionScheduler.PendingAction action;
    /** Where a step of a chain runs: 0 on the main thread, else on a worker thread. */
    public int threadType;
    public T param;
    public ActionTask<?> next;
    public ActionTask<?> previous;

    public ActionTask(ActionScheduler.PendingAction action) {
        this.action = action;
    }

    public ActionTask(int threadType, ActionScheduler.PendingAction action, T param) {
        this.threadType = threadType;
        this.action = action;
        this.param = param;
    }

    @Override
    public void run() {
        this.action.perform();
    }

    /** Runs the chain this step belongs to from its first step, each step after the one before it. */
    public void start() {
        ActionTask<?> first = this;
        while (first.previous != null) {
            first = first.previous;
        }
        first.runStep();
    }

    private void runStep() {
        Runnable step = () -> {
            action.perform();
            if (next != null) {
                next.runStep();
            }
        };
        if (threadType == 0) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(step);
        } else {
            ThreadPools3.Holder.INSTANCE.executeOnWorker(step);
        }
    }
}
