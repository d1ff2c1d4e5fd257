// Stand-in for the ad-download library's listener of a download whose path was resolved (renamed): it handles no download, as none runs through the stand-in.
package app.download.core;

public class DefaultUrlListener implements com.ss.android.socialbase.downloader.c.k {
    @Override
    public void d(com.ss.android.socialbase.downloader.h.b info) {
    }

    @Override
    public boolean hc(com.ss.android.socialbase.downloader.h.b info) {
        return false;
    }
}
