// Stand-in for the ad-download library's downloader listener (renamed): the listener that the downloader settings get when none is set.
package app.download.core;

public class SettingsDownloadListener {
    public final Downloader downloader;

    public SettingsDownloadListener(Downloader downloader) {
        this.downloader = downloader;
    }
}
