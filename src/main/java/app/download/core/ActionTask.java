package app.download.core;

public class ActionTask implements Runnable {
    public final ActionScheduler.PendingAction action;

    public ActionTask(ActionScheduler.PendingAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        this.action.perform();
    }
}
