package app.download.core;

public class ReportTask implements Runnable, ActionScheduler.PendingAction {
    public final FeedAdNotifier target;
    public ActivityHolder2 guard;
    public long appId;
    public long modelId;

    public ReportTask(FeedAdNotifier delegate) {
        this.target = delegate;
    }

    /** The last step of the app-info chain of an ad (DownloadTaskController): the ids it was made for. */
    public ReportTask(ActivityHolder2 guard, long appId, long modelId) {
        this.target = null;
        this.guard = guard;
        this.appId = appId;
        this.modelId = modelId;
    }

    /** As a step of a chain: the ad's app info comes from the ad service, which isn't here, so only a notifier is told. */
    @Override
    public void perform() {
        if (target != null) {
            target.dispatch();
        }
    }

    @Override
    public void run() {
        target.dispatch();
    }
}
