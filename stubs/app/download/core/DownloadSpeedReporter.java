// Stand-in for the ad-download library's report of an installed app's version (renamed): reports to the ad service, which isn't here.
package app.download.core;

public class DownloadSpeedReporter {
    public static volatile DownloadSpeedReporter instance;

    public void report(String versionName, int state, DownloadInfo record) {
    }
}
