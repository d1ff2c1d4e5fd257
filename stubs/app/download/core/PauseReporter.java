// Stand-in for the ad-download library's reminder of a paused download (renamed): the reminder is the ad service's notification, so none is scheduled.
package app.download.core;

public class PauseReporter {
    public static class Holder {
        public static final PauseReporter INSTANCE = new PauseReporter();
    }

    public void schedule(DownloadInfo record, int minutes) {
    }
}
