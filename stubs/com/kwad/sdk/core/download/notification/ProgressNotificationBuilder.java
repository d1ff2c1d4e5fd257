// Stand-in for the ad SDK's view of a running download's notification: the SDK's own layout isn't here, so a platform list row shows the icon and the app's name, state, size and percent
package com.kwad.sdk.core.download.notification;

import android.content.Context;

public final class ProgressNotificationBuilder extends DownloadNotificationBuilder {
    private final boolean pauseEnabled;
    private String percent = "";
    private boolean paused;

    private ProgressNotificationBuilder(Context context, boolean pauseEnabled) {
        super(context);
        this.pauseEnabled = pauseEnabled;
    }

    public static ProgressNotificationBuilder create(Context context, int taskId, boolean pauseEnabled) {
        return new ProgressNotificationBuilder(context, pauseEnabled);
    }

    public void setPercentNum(String percent) {
        this.percent = percent == null ? "" : percent;
    }

    /** The row has no bar, so the percent text stands for the progress. */
    public void setProgress(int max, int progress, boolean indeterminate) {
    }

    public void setControlBtnPaused(boolean paused) {
        this.paused = pauseEnabled && paused;
    }

    @Override
    protected String text() {
        return name + "  " + status + "  " + size + "  " + percent + (paused ? "  ||" : "");
    }
}
