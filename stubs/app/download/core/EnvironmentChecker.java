// Stand-in for the ad-download library's start-up environment check (renamed): there is no library environment here to check.
package app.download.core;

public class EnvironmentChecker implements Runnable {
    public final Downloader downloader;

    public EnvironmentChecker(Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
    }
}
