// Stand-in for the ad-download library's check of the download folder (renamed): no download runs through the stand-in, so it is never called.
package app.download.core;

public class DirectoryCheckListener implements com.ss.android.socialbase.downloader.c.k {
}
