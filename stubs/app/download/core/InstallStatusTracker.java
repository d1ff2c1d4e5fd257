// Stand-in for the ad-download library's install status tracker: reports install progress to the ad service, which isn't here.
package app.download.core;

public class InstallStatusTracker {

    public static class Holder {
        public static final InstallStatusTracker instance = new InstallStatusTracker();
    }

    /** Starts following the install of a finished download, for the given number of minutes. */
    public void onDownloadFinished(DownloadInfo record, int minutes) {
    }

    /** Stops following the install of a download whose app was installed. */
    public void onInstalled(DownloadInfo record, int minutes) {
    }
}
