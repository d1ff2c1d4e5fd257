// Stand-in for the ad-download library's app state listener (renamed): told when the app comes to the front or goes to the back; it keeps the last state.
package app.download.core;

public class DownloadListenerAdapter implements com.ss.android.socialbase.downloader.d.d.d_2 {
    public final Downloader downloader;
    public final Validatable validator;
    public boolean foreground;

    public DownloadListenerAdapter(Downloader downloader, Validatable validator) {
        this.downloader = downloader;
        this.validator = validator;
    }

    @Override
    public void b() {
        foreground = true;
    }

    @Override
    public void hc() {
        foreground = false;
    }
}
