// Stand-in for the ad-download library's check of the download folder (renamed): it handles no download, as none runs through the stand-in.
package app.download.core;

public class DirectoryCheckListener implements com.ss.android.socialbase.downloader.c.k {
    @Override
    public void d(com.ss.android.socialbase.downloader.h.b info) {
    }

    @Override
    public boolean hc(com.ss.android.socialbase.downloader.h.b info) {
        return false;
    }
}
