// Stand-in for the ad-download library's fetch of an ad's app info (renamed): the info comes from the ad service, which isn't here, so none is fetched.
package app.download.core;

public class NotifyTask implements ActionScheduler.PendingAction {
    public final ActivityHolder2 guard;
    public final long appId;
    public final long modelId;

    public NotifyTask(ActivityHolder2 guard, long appId, long modelId) {
        this.guard = guard;
        this.appId = appId;
        this.modelId = modelId;
    }

    @Override
    public void perform() {
    }
}
